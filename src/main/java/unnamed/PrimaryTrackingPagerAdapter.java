/*
 * Overrides instantiateItem and setPrimaryItem of the superclass j so that PrimaryFragment pages
 * are prepared whenever they are instantiated and are activated or deactivated as the primary page
 * changes. currentPosition and currentItemClass hold the last primary item seen; currentPosition
 * starts at -1, so the first setPrimaryItem call always counts as a change.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class PrimaryTrackingPagerAdapter extends androidx.fragment.app.j {

    public PrimaryFragment currentItem;

    public int currentPosition = -1;
    public Class currentItemClass;

    public PrimaryTrackingPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = null;
        // The size check avoids an out-of-range read when g is shorter than position.
        if (g.size() > position) {
            fragment = g.get(position);
        }
        if (fragment == null) {
            // e is assigned from c_3.beginTransaction() only when it is null, and is then reused
            // by later calls.
            if (e == null) {
                e = this.c_3.beginTransaction();
            }
            fragment = getItem(position);

            // Any state in f for this position is applied before the fragment is added.
            if (f.size() > position) {
                Fragment.SavedState fss = f.get(position);
                if (fss != null) {
                    fragment.setInitialSavedState(fss);
                }
            }
            // g is padded with nulls so that set at this position is in range; for example, size 1
            // and position 3 adds three nulls.
            while (g.size() <= position) {
                g.add(null);
            }
            fragment.setMenuVisibility(false);
            if (d == 0) {
                fragment.setUserVisibleHint(false);
            }
            g.set(position, fragment);
            e.add(container.getId(), fragment, null);
            if (d == 1) {
                e.setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.STARTED);
            }
        }

        // prepare runs on every instantiateItem call, whether the fragment was reused or newly
        // created.
        if(fragment instanceof PrimaryFragment) {
            ((PrimaryFragment) fragment).prepare();
        }
        return fragment;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Menu visibility and lifecycle change only when the fragment object differs from h.
        if (fragment != h) {
            if (h != null) {
                h.setMenuVisibility(false);
                if (d == 1) {
                    if (e == null) {
                        e = this.c_3.beginTransaction();
                    }
                    e.setMaxLifecycle(h, androidx.lifecycle.Lifecycle.State.STARTED);
                } else {
                    h.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            if (d == 1) {
                if (e == null) {
                    e = this.c_3.beginTransaction();
                }
                e.setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }

            h = fragment;
        }

        final Class itemClass = object.getClass();
        // Activation depends on position and class, not on the object itself: a new fragment of
        // the same class at the same position is not activated.
        if (position != currentPosition || itemClass != currentItemClass) {
            if (object instanceof PrimaryFragment) {
                if (currentItem != null) {
                    currentItem.deactivate();
                }
                currentItem = (PrimaryFragment) object;
                currentItem.activate();
            } else {
                // A primary item that is not a PrimaryFragment clears currentItem without calling
                // deactivate on the previous one.
                currentItem = null;
            }

            currentPosition = position;
            currentItemClass = itemClass;
        }
    }
}
