package unnamed;

import android.content.Context;

/** The SMS Retriever client of the login screen; c() runs a call on it, giving its task. */
public final class ok0 {
    public final Context context;

    public ok0(Context context) {
        this.context = context;
    }

    public q50 c(int method, r50 call) {
        return new vn0(call.a.a(this));
    }
}
