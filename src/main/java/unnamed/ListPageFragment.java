/*
 * List page fed by a loader. The loader's result is stored in loadedData and handed to
 * onDataLoaded when setLoaded(true) is called. Failures go to onLoadFailed, and the tracker name
 * comes from getTrackerPage.
 */
package unnamed;

import android.widget.ListAdapter;

/**
 * A list page whose data comes from a fragment loader instead of a request: the page keeps what the
 * loader delivered in loadedData and shows it once setLoaded(true) is called.
 */
public abstract class ListPageFragment extends UrlListFragment<Object, ListAdapter> {
    public Object loadedData;

    public abstract String getTrackerPage();

    @Override
    public String getTrackerPageName() {
        return getTrackerPage();
    }

    @Override
    public void onFailure(Throwable error) {
        onLoadFailed(error);
    }

    /**
     * setLoaded(false) does nothing; loadedData must be assigned before setLoaded(true), or
     * whatever it held before is shown.
     */
    public final void setLoaded(boolean loaded) {
        if (loaded) {
            onDataLoaded(loadedData);
        }
    }
}
