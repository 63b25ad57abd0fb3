/*
 * A task that, when executed, asks its factory for a request and puts it on the application's
 * shared request queue.
 */
package unnamed;

import android.content.Context;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

public final class DataRequestTask extends RequestTaskBase<RequestData> {

    public final RequestFactory requestFactory;

    public DataRequestTask(RequestFactory factory, Context context, RequestData data) {
        super(context, data);

        requestFactory = factory;
    }

    @Override
    public final void execute() {

        // The factory is called with null, so the data given to the constructor reaches only the
        // base class.
        RbtPlusApplication.instance.enqueue(requestFactory.createRequest(null));
    }
}
