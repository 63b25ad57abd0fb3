/*
 * Has no view of its own: it sends one product request on creation and ends its activity on either
 * answer. On success it opens the direct-assign screen with the product; on failure it shows a
 * short error toast. An answer that arrives after the fragment has left its activity is dropped.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.activity.IgtDirectAssignActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.tmobile.android.app.rbt.R;

/**
 * Hands an uploaded personal message, known by its tone code, to the direct-assign screen of the
 * chosen personal messages, and closes its own screen. The code alone makes no message (a product
 * needs its title, cover and pre-listen), so the recording is fetched whole by its code first.
 */
public class UgcDirectAssignFragment extends Fragment implements Response.Listener<ShopProto.Product>, Response.ErrorListener {

    /**
     * The fragment must be created here, because onCreate reads the code from these arguments and
     * fails on a fragment without them.
     */
    public static UgcDirectAssignFragment newInstance(String uploadedVcode) {
        UgcDirectAssignFragment fragment = new UgcDirectAssignFragment();
        Bundle args = new Bundle();
        args.putString("uploadedVcode", uploadedVcode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = ServerUrls.productUrl(getArguments().getString("uploadedVcode"));
        // The fragment serves as both the success listener and the error listener, so the answer
        // comes back to one of the two callbacks below.
        RbtPlusApplication.instance.enqueue(new ImageRequest<>(0, url, ShopProto.Product.PARSER, this, this));
    }

    @Override
    public void onResponse(ShopProto.Product igt) {
        Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, IgtDirectAssignActivity.class);
        // The product travels in its byte form under "extraIgt", and the target screen parses it
        // back.
        intent.putExtra("extraIgt", igt.toBytes());
        startActivity(intent);
        // Finishing after starting the next screen keeps this empty screen off the back stack.
        activity.finish();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Activity activity = getActivity();
        if (activity == null) return;
        Toast.makeText(activity, R.string.common_error_popup_message, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
