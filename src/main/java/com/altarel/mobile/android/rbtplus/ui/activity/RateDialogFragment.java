/*
 * Handles the three buttons of the rate prompt by writing a flag or a timestamp to the default
 * shared preferences, where the code that decides whether to show the prompt again can read it;
 * only the positive button also leaves the app for its store page.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import unnamed.AppUtils;

/**
 * The rate-app popup: "rate" opens the app's store page and is not asked again, "no" is not
 * asked again until the next version, "later" asks again after the reminder interval.
 */
public class RateDialogFragment extends ConfirmDialogFragment {

    @Override
    public final void onPositiveClick() {
        // apply() updates the in-memory preferences at once and writes to disk later, so the rated
        // flag is set before the store intent starts.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putBoolean("rate.dialog.user.has.rated", true).apply();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName()));
        // If no app handles market: links, the failure is only logged; the rated flag stays set
        // anyway.
        AppUtils.startActivitySafely(requireActivity(), intent);
    }

    @Override
    public final void onNegativeClick() {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putBoolean("rate.dialog.disabled.until.update", true).apply();
    }

    @Override
    public final void onNeutralClick() {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putLong("rate.dialog.last.remind", System.currentTimeMillis()).apply();
    }
}
