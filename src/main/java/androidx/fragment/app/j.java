/*
 * Keeps one fragment per pager position and saves the instance state of each page it removes, so
 * the page can be restored later. destroyItem opens a transaction in e only when none is open and
 * queues the removal in it; finishUpdate commits everything queued and clears e, so all calls
 * between startUpdate and finishUpdate share one transaction. The lists f and g are indexed by
 * position and padded with nulls as needed. saveState writes the saved states as one array and
 * each added fragment under a key made of "f" and its position; restoreState rebuilds both lists
 * from that bundle.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.ObservablePagerAdapter;

/**
 * Fragment state pager adapter whose state is open to subclasses: the fragment manager (c_3), the
 * behaviour (d), the open transaction (e), the saved states (f), the fragments (g) and the
 * primary item (h). Subclasses add the fragments in instantiateItem.
 */
public abstract class j extends ObservablePagerAdapter {

    public final FragmentManager c_3;
    public final int d;
    public FragmentTransaction e;
    /**
     * Indexed by pager position; a slot is null when the page was never destroyed, or had no added
     * fragment when it was.
     */
    public final ArrayList<Fragment.SavedState> f = new ArrayList<>();
    public final ArrayList<Fragment> g = new ArrayList<>();
    public Fragment h;

    public j(FragmentManager fm) {
        c_3 = fm;
        // Every instance built through this constructor has behaviour 0.
        d = 0;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        // A container without an id is rejected before any page work starts; startUpdate does
        // nothing else.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // One transaction collects every removal until finishUpdate commits it.
        if (e == null) {
            e = c_3.beginTransaction();
        }
        // Pads with nulls so that set(position) is in range: destroying page 3 while f holds 1
        // entry adds entries 1, 2 and 3.
        while (f.size() <= position) {
            f.add(null);
        }
        // Only a fragment that is still added has state to save; otherwise the slot becomes null.
        f.set(position, fragment.isAdded() ? c_3.saveFragmentInstanceState(fragment) : null);
        g.set(position, null);
        e.remove(fragment);
        // The primary item is forgotten once its fragment is removed.
        if (fragment == h) {
            h = null;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (e != null) {
            // commitNow runs the queued removals before returning, and the state-loss variant lets
            // it run even after the host's state was saved.
            e.commitNowAllowingStateLoss();
            e = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = new Bundle();
        // The array keeps every position, null slots included, so restoreState can add the states
        // back at the same indexes.
        state.putParcelableArray("states", f.toArray(new Fragment.SavedState[0]));
        for (int i = 0; i < g.size(); i++) {
            Fragment fragment = g.get(i);
            // Only added fragments are stored, each under "f" plus its position, for example "f2"
            // for position 2.
            if (fragment != null && fragment.isAdded()) {
                c_3.putFragment(state, "f" + i, fragment);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        // The class loader is set before anything is read, so that the saved fragment states can
        // be unparcelled.
        bundle.setClassLoader(loader);
        // Both lists are rebuilt from scratch, and any pages held before are dropped.
        f.clear();
        g.clear();
        Parcelable[] states = bundle.getParcelableArray("states");
        if (states != null) {
            for (Parcelable saved : states) {
                f.add((Fragment.SavedState) saved);
            }
        }
        for (String key : bundle.keySet()) {
            // Any key starting with "f" is read as a fragment position: "f2" gives index 2, and g
            // is padded with nulls up to that index.
            if (key.startsWith("f")) {
                int index = Integer.parseInt(key.substring(1));
                Fragment fragment = c_3.getFragment(bundle, key);
                if (fragment != null) {
                    while (g.size() <= index) {
                        g.add(null);
                    }
                    // Restored fragments start with their menu hidden.
                    fragment.setMenuVisibility(false);
                    g.set(index, fragment);
                }
            }
        }
    }
}
