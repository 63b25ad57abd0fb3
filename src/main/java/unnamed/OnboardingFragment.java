/*
 * Base page built on BaseFragment's view flipper. onCreateView adds the subclass's content view
 * and starts on the loading child. onViewCreated then either replays a stored error or starts a
 * load. The load passes through a chain of overridable hooks that ends in showContent. Tracking
 * getters default to the page name, and onResume tells the page whether this is its first showing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altarel.mobile.android.rbtplus.ui.activity.BaseFragment;

/**
 * A page whose content view comes from its subclass (onCreateView with two arguments, or
 * createContentView / createView) inside BaseFragment's loading/error/content flipper. The data
 * is loaded when the view is created and again on a reload; the subclass loads it under the
 * name it overrides (loadData, loadTones or loadTone) and shows the content when it is ready.
 */
public abstract class OnboardingFragment extends BaseFragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return createContentView(inflater, container);
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return createView(inflater, container);
    }

    /**
     * End of the view chain: a page that overrides none of the three hooks gets no content view
     * added.
     */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // flipper is read only after super.onCreateView has built the root, and it is passed as
        // the parent of the subclass's content.
        View content = onCreateView(inflater, flipper);
        if (content != null) {
            flipper.addView(content);
        }
        // The loading child stays shown until the load chain reaches showContent or an error
        // replaces it.
        showLoading();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A stored errorState is shown again, with a null error, instead of starting a new load.
        // Otherwise refresh(false) starts the chain without forcing a reload.
        if (errorState != null) {
            onError(null);
        } else {
            refresh(false);
        }
    }

    public String getTitle() {
        return getPageName();
    }

    public String getTrackingActivity() {
        return resolvePageName();
    }

    public String getTrackingSource() {
        return resolvePageName();
    }

    public java.util.Map<String, Object> getTrackerParams() {
        return null;
    }

    @Override
    public java.util.Map<String, Object> getTrackingParams() {
        return getTrackerParams();
    }

    /**
     * Default chain is loadData, then loadTones, then loadTone, then showContent. Overriding any
     * link replaces the rest of the chain, so that override must call showContent or onError
     * itself.
     */
    public void loadData(boolean allowReload) {
        loadTones(allowReload);
    }

    public void loadTones(boolean allowReload) {
        loadTone(allowReload);
    }

    public void loadTone(boolean allowReload) {
        showContent();
    }

    public void refresh(boolean allowReload) {
        loadData(allowReload);
    }

    public void onDataChanged(boolean dataChanged) {
    }

    @Override
    public void reload() {
        // Unlike the first load from onViewCreated, a reload shows loading again and passes
        // allowReload true.
        showLoading();
        loadData(true);
    }

    @Override
    public void onFailure(Throwable error) {
        onError(error);
    }

    public final void showContent() {
        if (flipper != null) {
            // Child 2 is the content view. The null check skips calls made while flipper is not
            // set.
            flipper.setDisplayedChild(2);
        }
    }

    public final void hideLoading() {
        showContent();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        showContent();
    }

    /**
     * False until the first onResume ends. As an instance field, it starts false again in every
     * new fragment instance.
     */
    public boolean shownBefore;

    @Override
    public void onResume() {
        super.onResume();
        // onShown reads the old value before it is set, so the first resume passes true and every
        // later one passes false.
        onShown(!shownBefore);
        shownBefore = true;
    }

    /**
     * Called each time the page comes to the front; firstTime on its first showing.
     */
    public void onShown(boolean firstTime) {
    }

    /**
     * Tracks the page as shown.
     */
    public final void onPageShown() {
        // A page without a screen name is not pushed to the Tracker.
        if (getScreenName() != null) {
            Tracker.getInstance().pushScreen(this);
        }
    }
}
