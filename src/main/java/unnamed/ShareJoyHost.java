/*
 * Base fragment that sends all deferred work through one RequestContext bound to the lifecycle: it
 * is resumed in onResume, paused in onPause and stopped in onDestroy. It also creates a
 * LoaderManager on demand and destroys its loaders on destroy. The various post and run methods
 * are identical entry points into the same context.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's fragments: owns the RequestContext that request callbacks and posted steps
 * run on (under the names its subclasses use), so that they run only while the fragment is
 * resumed and never after it is destroyed.
 */
public abstract class ShareJoyHost extends Fragment {

    public final RequestContext requestContext = new RequestContext();
    /**
     * These four fields are aliases of the one requestContext rather than separate contexts, so
     * pausing or stopping one affects all of them.
     */
    public final RequestContext requestQueue = requestContext;
    public final RequestContext settingsRequest = requestContext;
    public final RequestContext executor = requestContext;
    public final RequestContext requestTag = requestContext;

    public LoaderManager loaderManager;

    /**
     * The fragment's LoaderManager, created on first use.
     */
    @Override
    public LoaderManager getLoaderManager() {
        if (loaderManager == null) {
            // The manager is created only on first call, so onDestroy skips destroyAll when
            // nothing ever asked for loaders.
            loaderManager = new LoaderManager(this);
        }
        return loaderManager;
    }

    /**
     * Runs the action on the main thread once the fragment is resumed.
     */
    public final void submitAction(FragmentAction action) {
        requestContext.execute(action);
    }

    public final void post(Runnable runnable) {
        requestContext.execute(runnable);
    }

    public final void postStep(Runnable runnable) {
        requestContext.execute(runnable);
    }

    public final void runWhenReady(Runnable runnable) {
        requestContext.execute(runnable);
    }

    public final void postWhenReady(Runnable runnable) {
        requestContext.execute(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestContext.resume();
    }

    @Override
    public void onPause() {
        // Pausing before super.onPause means no queued work starts while the fragment is going
        // through its pause.
        requestContext.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The context is stopped before the loaders are torn down and before super runs, so no
        // queued callback reaches a fragment mid-destruction.
        requestContext.stop();
        if (loaderManager != null) {
            loaderManager.destroyAll();
        }
        super.onDestroy();
    }
}
