/*
 * A final BaseFragment subclass that adds no behaviour of its own.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.BaseFragment;

public final class PlaceholderFragment extends BaseFragment {
}
