/*
 * A tapped tone becomes active, the flow moves to its tone step, and the subscribe screen replaces
 * this one.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ToneSelectionManager;
import com.altarel.mobile.android.rbtplus.ui.activity.SubscribeActivity;

/**
 * The tone step of the special intro flow: the tones of the configured shop ("URL" argument); the
 * tapped tone becomes the tone to subscribe with, and the subscribe page of that step follows.
 */
public class RbtSelectionFragment extends ToneListFragment {

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object item = adapterView.getItemAtPosition(position);
        // Rows whose item is not a Product, including null items, do nothing.
        if (item instanceof ShopProto.Product) {
            ToneSelectionManager.setActiveTone((ShopProto.Product) item);
            // Both are set before startActivity, so the new screen finds them.
            RbtPlusApplication.instance.setSubscribeStep(RbtPlusApplication.SubscribeStep.SELECT_RBT);
            Activity activity = requireActivity();
            activity.startActivity(SubscribeActivity.createIntent(activity, ToneSelectionManager.currentSettings, null));
            // Finishing drops this screen from the back stack, so Back leaves the subscribe page
            // instead of returning here.
            activity.finish();
        }
    }
}
