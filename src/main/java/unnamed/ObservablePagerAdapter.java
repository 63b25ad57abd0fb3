/*
 * Abstract PagerAdapter base that exposes a DataSetObservable whose notifyChanged reaches the
 * pager's own change handling.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter whose observers can be told of a change directly: the pager itself is told
 * through {@link #observable}, since the library keeps its own pager observer private.
 */
public abstract class ObservablePagerAdapter extends PagerAdapter {

    /** Stays null: the library's pager observer is reached through {@link #observable}. */
    public DataSetObserver viewPagerObserver;

    /**
     * notifyChanged is overridden without calling super, so observers registered on this
     * observable are not iterated. The call goes straight to PagerAdapter's notifyDataSetChanged,
     * skipping any subclass override.
     */
    public final DataSetObservable observable = new DataSetObservable() {
        @Override
        public void notifyChanged() {
            ObservablePagerAdapter.super.notifyDataSetChanged();
        }
    };
}
