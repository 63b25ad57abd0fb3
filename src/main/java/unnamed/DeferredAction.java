/*
 * Pairs a target with a payload, and the interface method that is called decides how both are cast
 * and used.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import android.content.Intent;

public final class DeferredAction implements TaskQueue.Operation, OnCompleteListener {

    public final Object target;
    public final Object payload;

    public DeferredAction(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object run() {
        // Casts target to RetryOwner and payload to Iterable, then adds every item to the owner's
        // store and returns null.
        RetryOwner owner = (RetryOwner)target;
        Iterable items = (Iterable)payload;
        owner.store.addAll(items);
        return null;
    }

    @Override
    public final void onComplete(Task result) {
        // Ignores the task result and passes the payload, as an Intent, to the target's handle
        // method.
        IntentHandler receiver = (IntentHandler)target;
        Intent intent = (Intent)payload;
        receiver.handle(intent);
    }
}
