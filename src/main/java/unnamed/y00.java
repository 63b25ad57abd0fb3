/*
 * Shared, stateless success listener instance i. Its onSuccess ignores the result, so any task
 * result type is accepted.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/** The success listener of the SMS Retriever start: nothing to do, the PIN arrives by broadcast. */
public final class y00 implements OnSuccessListener<Object> {
    public static final y00 i = new y00();

    @Override
    public void onSuccess(Object result) {
    }
}
