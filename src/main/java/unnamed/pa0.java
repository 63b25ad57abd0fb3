/*
 * Body of the SMS Retriever start call. a() builds an SmsRetriever client from the context of the
 * ok0 passed in and returns the Task from startSmsRetriever().
 */
package unnamed;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

/** The call that starts the SMS Retriever, done by the real Play services SMS Retriever API. */
public final class pa0 {
    public final ok0 client;

    public pa0(ok0 client) {
        this.client = client;
    }

    public Task<Void> a(ok0 target) {
        return SmsRetriever.getClient(target.context).startSmsRetriever();
    }
}
