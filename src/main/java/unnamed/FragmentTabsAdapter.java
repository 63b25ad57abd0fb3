/*
 * Base for tab pagers that asks androidx to resume only the current page's fragment, so pages that
 * are off screen stay at most started.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** Pager adapter for a screen whose tabs each show one fragment. */
public abstract class FragmentTabsAdapter extends FragmentPagerAdapter {
    public FragmentTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
