/*
 * On first creation it starts the settings activity for a result, then finishes its host activity
 * when that result arrives. A successful result holding a selected tone or a created UGC as bytes
 * is parsed into a product and sent on to the direct-assign activity first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.activity.IgtDirectAssignActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.IgtSettingsActivity;

public class IgtResultFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on the first creation, not after the fragment is recreated.
        if (savedInstanceState == null) {
            startActivityForResult(IgtSettingsActivity.newIntent(requireContext()), 1);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one used in onCreate; any other code goes to the default
        // handling.
        if(requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                byte[] callerSerialized = null;
                // The action decides which extra holds the serialized product; any other action
                // leaves it null, so nothing is started.
                if ("com.altarel.mobile.android.rbtplus.TONE_SELECTED".equals(data.getAction())) {
                    callerSerialized = data.getByteArrayExtra("selectedIgt");
                } else if ("com.altarel.mobile.android.rbtplus.UGC_CREATED".equals(data.getAction())) {
                    callerSerialized = data.getByteArrayExtra("ugc");
                }
                if (callerSerialized != null) {
                    ShopProto.Product caller = CallerUtils.parseSetting(callerSerialized);
                    Context context = requireContext();
                    Intent intent = new Intent(context, IgtDirectAssignActivity.class);
                    // The product parsed by CallerUtils is serialized again and passed under
                    // "extraIgt".
                    intent.putExtra("extraIgt", caller.toByteArray());
                    startActivity(intent);
                }
            }
            // The host finishes on every result for request 1, including a cancellation and a
            // result that carried no product.
            requireActivity().finish();
        }
        else super.onActivityResult(requestCode, resultCode, data);
    }
}
