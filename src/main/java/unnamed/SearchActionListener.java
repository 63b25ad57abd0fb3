/*
 * Launches SearchActivity with the typed text when the keyboard's search action fires in a field
 * that belongs to a ShopTonesFragment.
 */
package unnamed;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.activity.SearchActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.ShopTonesFragment;

/**
 * The search key of the tutorial's search field: searches for the term; a tone picked there comes
 * back as result 1.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {

    public final ShopTonesFragment fragment;

    public SearchActionListener(ShopTonesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other editor action returns false, which leaves it to the TextView's default
        // handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        Intent intent = new Intent(fragment.requireContext(), SearchActivity.class);
        intent.putExtra("searchKey", v.getText().toString());
        // Starting the activity from the fragment rather than its activity sends the result, with
        // request code 1, to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 1);
        return true;
    }
}
