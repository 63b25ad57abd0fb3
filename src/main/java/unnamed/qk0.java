/*
 * Holds one shared Feature constant, sms_retrieve at version 1.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/** The SMS Retriever's feature. */
public final class qk0 {
    public static final Feature a = new Feature("sms_retrieve", 1);

    private qk0() {
    }
}
