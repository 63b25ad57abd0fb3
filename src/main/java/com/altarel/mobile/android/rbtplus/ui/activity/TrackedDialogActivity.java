/*
 * Ties a dialog fragment to the shared Tracker: it pushes itself as a screen on every resume and
 * pops itself on every pause. It reports getPageName as the screen name and getTrackingParams as
 * the details. Subclasses build the dialog in createDialog, and trackAction sends button events
 * with the same parameters as the screen.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import java.util.Map;

import unnamed.BaseActivity;
import unnamed.BaseDialogFragment;
import unnamed.Tracker;

/**
 * Base of the dialogs that are tracked pages (a DialogFragment despite its name): subclasses
 * build the dialog in createDialog; the dialog is tracked under getPageName while it is shown,
 * and its button clicks are tracked as actions of that page.
 */
public abstract class TrackedDialogActivity extends BaseDialogFragment implements Tracker.ScreenInfo {

    public abstract Dialog createDialog(Bundle savedInstanceState);

    public abstract String getPageName();

    /**
     * Null by default; a subclass returns its page parameters here, and both the screen details
     * and trackAction events pick them up.
     */
    public Map<String, Object> getTrackingData() {
        return null;
    }

    public Map<String, Object> getTrackingParams() {
        return getTrackingData();
    }

    public final BaseActivity getBaseActivity() {
        // The cast throws unless the hosting activity is a BaseActivity.
        return (BaseActivity) getActivity();
    }

    /**
     * Tracks a click in this dialog as the event named by eventId.
     */
    public final void trackAction(int eventId) {
        Tracker.getInstance().trackEvent(eventId, getTrackingParams());
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Called each time the framework builds the dialog, including after recreation, with the
        // saved state passed through to createDialog.
        dialog = createDialog(savedInstanceState);
        m = dialog;
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike TrackedActivity there is no null-name check here, so every resumed dialog is
        // pushed under whatever getPageName returns.
        Tracker.getInstance().pushScreen(this);
    }

    @Override
    public void onPause() {
        Tracker.getInstance().popScreen(this);
        super.onPause();
    }

    @Override
    public final String getScreenName() {
        return getPageName();
    }

    @Override
    public final Map<String, Object> getDetails() {
        return getTrackingParams();
    }
}
