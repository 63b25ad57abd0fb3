package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.altarel.mobile.android.rbtplus.ui.activity.IgtDirectAssignActivity;

/**
 * Hands an uploaded personal message, known by its tone code, to the direct-assign screen of the
 * chosen personal messages, and closes its own screen.
 */
public class UgcDirectAssignFragment extends Fragment {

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
        ShopProto.Product igt = new ShopProto.Product.Builder().setId(getArguments().getString("uploadedVcode")).build();
        Intent intent = new Intent(getActivity(), IgtDirectAssignActivity.class);
        intent.putExtra("extraIgt", igt.toBytes());
        startActivity(intent);
        getActivity().finish();
    }
}
