/*
 * Keeps one Entry per loader id, each holding its loader, its callbacks and the last delivered
 * data. The first initLoader for an id creates and starts the loader; later calls reuse it and, if
 * data has already arrived, deliver it again at once. Results pass through Entry.onLoadComplete,
 * which stores them and calls the callbacks only while the fragment is added. destroyAll detaches
 * and resets all loaders. The androidx overrides ignore these entries and forward to the
 * fragment's own androidx LoaderManager.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * A fragment's loaders: each id has one loader, created by the callbacks on first use; its data
 * goes to the callbacks while the fragment is added, and a later initLoader for the same id gets
 * the data already loaded. The androidx loader calls are passed on to androidx's manager.
 */
public final class LoaderManager extends androidx.loader.app.LoaderManager {

    /**
     * onLoaderReset has an empty default, so callbacks that hold no loader data need not implement
     * it.
     */
    public interface LoaderCallbacks {
        Loader onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader loader, Object data);

        default void onLoaderReset() {
        }
    }

    public final Fragment fragment;
    /**
     * Keyed by loader id; an id has at most one Entry until destroyAll clears them all.
     */
    public final SparseArray<Entry> entries = new SparseArray<>();

    public LoaderManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public final class Entry {
        public final Loader loader;
        public final LoaderCallbacks callbacks;
        public boolean hasData;
        public Object data;

        Entry(Loader loader, LoaderCallbacks callbacks) {
            this.loader = loader;
            this.callbacks = callbacks;
        }

        /**
         * Data is stored even when it cannot be delivered, so a later initLoader for the same id
         * can hand it out.
         */
        public final void onLoadComplete(Object result) {
            hasData = true;
            data = result;
            // The identity check drops results from a loader whose entry is no longer the one
            // registered for its id, and isAdded keeps callbacks from touching a fragment that is
            // not added.
            if (fragment.isAdded() && entries.get(loader.id) == this) {
                callbacks.onLoadFinished(loader, result);
            }
        }
    }

    /**
     * On a repeated call the callbacks argument is not used: the callbacks from the first call
     * receive the data. If the loader has not delivered yet, nothing is called now, and delivery
     * comes later through onLoadComplete.
     */
    public final Loader initLoader(int id, Bundle args, LoaderCallbacks callbacks) {
        Entry entry = entries.get(id);
        if (entry == null) {
            Loader loader = callbacks.onCreateLoader(id, args);
            loader.id = id;
            loader.mId = id;
            entry = new Entry(loader, callbacks);
            // The owner link must be set before startLoading, since a loader may deliver its
            // result during onStartLoading.
            loader.owner = entry;
            entries.put(id, entry);
            loader.startLoading();
        } else if (entry.hasData) {
            entry.callbacks.onLoadFinished(entry.loader, entry.data);
        }
        return entry.loader;
    }

    /**
     * Stops every loader; called when the fragment is destroyed.
     */
    public final void destroyAll() {
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.valueAt(i);
            entry.loader.stopLoading();
            // Clearing owner turns any late deliverResult into a no-op instead of reaching a
            // discarded entry.
            entry.loader.owner = null;
            entry.callbacks.onLoaderReset();
        }
        // After clearing, the next initLoader for any id creates a fresh loader.
        entries.clear();
    }

    public final androidx.loader.app.LoaderManager androidx() {
        // The cast requires the fragment to be both a LifecycleOwner and a ViewModelStoreOwner,
        // which androidx fragments are.
        return androidx.loader.app.LoaderManager.getInstance((LifecycleOwner & ViewModelStoreOwner) fragment);
    }

    @Override
    public <D> androidx.loader.content.Loader<D> initLoader(int id, Bundle args, androidx.loader.app.LoaderManager.LoaderCallbacks<D> callback) {
        return androidx().initLoader(id, args, callback);
    }

    @Override
    public <D> androidx.loader.content.Loader<D> restartLoader(int id, Bundle args, androidx.loader.app.LoaderManager.LoaderCallbacks<D> callback) {
        return androidx().restartLoader(id, args, callback);
    }

    @Override
    public void destroyLoader(int id) {
        androidx().destroyLoader(id);
    }

    @Override
    public <D> androidx.loader.content.Loader<D> getLoader(int id) {
        return androidx().getLoader(id);
    }

    @Override
    public void markForRedelivery() {
        androidx().markForRedelivery();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        androidx().dump(prefix, fd, writer, args);
    }
}
