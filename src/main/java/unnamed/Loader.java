/*
 * Base loader with a start flag and an owner entry. LoaderManager sets id, mId and owner when it
 * creates the loader, then calls startLoading. Subclasses do their work in onStartLoading or
 * onForceLoad and pass results to deliverResult, which hands them to the manager's entry.
 */
package unnamed;

import android.content.Context;

/**
 * Loads data for a fragment, run by its LoaderManager. mId and id are the loader's id (the
 * callers read either name).
 */
public abstract class Loader<D> {

    public int mId;
    public int id;
    public final Context context;
    public boolean started;
    public LoaderManager.Entry owner;

    public Loader(Context context) {
        // The application context is kept, so a loader can outlive a screen without holding on to
        // it.
        this.context = context.getApplicationContext();
    }

    /**
     * started is set before the hook runs, so onStartLoading already sees the loader as started.
     */
    public final void startLoading() {
        started = true;
        onStartLoading();
    }

    /**
     * Only the flag is cleared here; work already under way is not stopped.
     */
    public final void stopLoading() {
        started = false;
    }

    public void onStartLoading() {
    }

    public final void forceLoad() {
        onForceLoad();
    }

    public void onForceLoad() {
    }

    /**
     * Hands the loaded data to the LoaderManager, which passes it to the callbacks.
     */
    public void deliverResult(D data) {
        // With no owner, before the manager registers the loader or after destroyAll, the result
        // is dropped.
        if (owner != null) {
            owner.onLoadComplete(data);
        }
    }
}
