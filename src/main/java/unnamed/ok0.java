/*
 * Wraps a Context. c() gets its task by passing this client to the pa0 body held in the call's
 * field a.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

/** The SMS Retriever client of the login screen; c() runs a call on it, giving its task. */
public final class ok0 {
    public final Context context;

    public ok0(Context context) {
        this.context = context;
    }

    public Task<Void> c(int method, r50 call) {
        // A null call, or a call built without a body, throws NullPointerException here.
        return call.a.a(this);
    }
}
