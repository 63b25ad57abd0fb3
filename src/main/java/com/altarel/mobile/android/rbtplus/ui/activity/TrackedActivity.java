/*
 * Registers a page fragment with the shared Tracker while it is resumed: it pushes on resume and
 * pops on pause, but only when resolvePageName yields a name. The five name getters all default to
 * resolvePageName, which calls them in turn, so a subclass overrides any one of them and the
 * others follow. A reentrancy flag stops these defaults from recursing into each other.
 * PageViewTracker gives the same push/pop pairing to an activity that is not one of these
 * fragments, naming the screen after the activity's title.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

import unnamed.ShareJoyHost;
import unnamed.Tracker;

/**
 * Base of the fragments that are pages (a Fragment despite its name): a page with a name is
 * tracked as shown while the fragment is resumed. Subclasses name their page under one of the
 * names below; each name answers with the one that is overridden.
 */
public abstract class TrackedActivity extends ShareJoyHost implements Tracker.ScreenInfo {

    /**
     * True only while resolvePageName runs; the default getters call back into it, see the flag
     * and return null instead of recursing.
     */
    public boolean resolvingName;

    public String getPageName() {
        return resolvePageName();
    }

    public String getTrackingPageName() {
        return resolvePageName();
    }

    public String getTrackerPageName() {
        return resolvePageName();
    }

    public String getTrackerName() {
        return resolvePageName();
    }

    public String getAnalyticsPageName() {
        return resolvePageName();
    }

    /**
     * The name that a subclass gives under any of the page-name methods, or null.
     */
    public final String resolvePageName() {
        // Trace with only getTrackerName overridden: getPageName's default calls back here, finds
        // the flag set and returns null, as do getTrackingPageName and getTrackerPageName;
        // getTrackerName answers, so its name is returned. With none overridden every step is
        // null.
        if (resolvingName) {
            return null;
        }
        resolvingName = true;
        try {
            String name = getPageName();
            if (name == null) name = getTrackingPageName();
            if (name == null) name = getTrackerPageName();
            if (name == null) name = getTrackerName();
            if (name == null) name = getAnalyticsPageName();
            return name;
        } finally {
            // Cleared in finally so an exception thrown from a subclass getter does not leave
            // every later lookup returning null.
            resolvingName = false;
        }
    }

    public Map<String, Object> getTrackingParams() {
        return null;
    }

    @Override
    public final String getScreenName() {
        return resolvePageName();
    }

    @Override
    public final Map<String, Object> getDetails() {
        return getTrackingParams();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages without a name are never pushed; onPause checks the same condition, so pushes and
        // pops stay paired as long as the name does not change between resume and pause.
        if (getScreenName() != null) {
            Tracker.getInstance().pushScreen(this);
        }
    }

    @Override
    public void onPause() {
        if (getScreenName() != null) {
            Tracker.getInstance().popScreen(this);
        }
        // Pops before super.onPause, the reverse of onResume's order.
        super.onPause();
    }

    /**
     * Page-view tracking for a screen that is not a TrackedActivity (WebViewActivity): the page
     * is shown while the screen is resumed, and a page restored after recreation is not counted
     * again.
     */
    public static final class PageViewTracker implements Tracker.ScreenInfo {

        public final Tracker.ActivityProvider provider;
        public boolean restored;

        public PageViewTracker(Tracker.ActivityProvider provider) {
            this.provider = provider;
        }

        public final void restoreState(Bundle savedInstanceState) {
            // A null bundle (first creation) or one without the key means the page has not been
            // counted yet.
            restored = savedInstanceState != null && savedInstanceState.getBoolean("pageViewTracker.shown");
        }

        public final void saveState(Bundle outState) {
            // Always true: once state is saved, the page counts as shown, and the next creation
            // from this bundle skips one push.
            outState.putBoolean("pageViewTracker.shown", true);
        }

        public final void onResume2() {
            // Only the first resume after restoration skips the push; clearing the flag makes
            // later resumes push normally.
            if (restored) {
                restored = false;
                return;
            }
            Tracker.getInstance().pushScreen(this);
        }

        public final void onPause2() {
            Tracker.getInstance().popScreen(this);
        }

        @Override
        public final String getScreenName() {
            // Read on every call, so the tracked name follows the activity's current title; a null
            // title gives a null name.
            CharSequence title = provider.getActivity().getTitle();
            return title == null ? null : title.toString();
        }

        @Override
        public final Map<String, Object> getDetails() {
            return null;
        }

        @Override
        public final Activity getActivity() {
            return provider.getActivity();
        }
    }
}
