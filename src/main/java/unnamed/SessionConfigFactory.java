/*
 * Provider that builds a new SchemaManager on every get call. It uses an injected Context provider
 * and fixed providers for the database name and the schema version.
 */
package unnamed;

import android.content.Context;

public final class SessionConfigFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<String> nameProvider;
    public final Provider<Integer> versionProvider;

    public SessionConfigFactory(Provider provider) {
        // Only the context source is injected. The name and version always come from the shared
        // factory singletons.
        DbNameFactory dbNameFactory = DbNameFactory.InstanceHolder.INSTANCE;
        SchemaVersionFactory schemaVersionFactory = SchemaVersionFactory.InstanceHolder.INSTANCE;
        this.contextProvider = provider;
        this.nameProvider = dbNameFactory;
        this.versionProvider = schemaVersionFactory;
    }

    @Override
    public final Object get() {
        return new SchemaManager(this.contextProvider.get(), this.nameProvider.get(), this.versionProvider.get().intValue());
    }
}
