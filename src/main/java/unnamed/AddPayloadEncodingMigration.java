/*
 * Schema migration step that adds a text column, payload_encoding, to the events table. Existing
 * rows get NULL in the new column, and callers share the single INSTANCE.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class AddPayloadEncodingMigration implements SchemaManager.Migration {

    public static final AddPayloadEncodingMigration INSTANCE = new AddPayloadEncodingMigration();

    @Override
    public final void upgrade(SQLiteDatabase db) {
        String schema = SchemaManager.SCHEMA;
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
