/*
 * A retained fragment that opens IgtSettingsActivity with request code 102 the first time settings
 * are ready. On a later ready call it starts the subscribe flow, once a subscription is present.
 * igtLaunched and selectionStarted make each of those two steps run at most once per instance, and
 * setRetainInstance keeps both flags across configuration changes. A SKIP result from that
 * activity opens IntroActivity with the register URL and finishes the host activity, and a
 * cancelled result just finishes it.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.ToneSelectionManager;

import de.tmobile.android.app.rbt.R;

import unnamed.SettingsProto;

public class IgtSelectionFragment extends BaseToneSettingsFragment {

    public boolean igtLaunched;

    public boolean selectionStarted;

    public IgtSelectionFragment() {
        super(0);
        igtLaunched = false;
        selectionStarted = false;

        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public final SettingsProto.DeviceStatus toRbtItem(SettingsProto.ServiceConfig settings) {
        // Yields the default mode only when hasDefaultMode is set, and null otherwise, so callers
        // must accept null.
        return settings.hasDefaultMode() ? settings.defaultMode_ : null;
    }

    @Override
    public final void onToneSelected(String toneId, String categoryName) {
        ToneSelectionManager.updateRequest(toneId, categoryName);
    }

    @Override
    public final void onSettingsReady() {
        if (!igtLaunched) {
            igtLaunched = true;
            Intent intent = IgtSettingsActivity.newIntent(requireContext());
            startActivityForResult(intent, 102);
        } else {
            // While the inherited subscription is still null, this call does nothing and leaves
            // selectionStarted false, so a later ready call can still start the subscribe step.
            if (subscription != null && !selectionStarted) {
                selectionStarted = true;
                startSubscribe();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 102 &&
            resultCode == Activity.RESULT_OK &&
            "com.altarel.mobile.android.rbtplus.SKIP".equals(data.getAction())) {
            Activity activity = requireActivity();
            IntroActivity.start(activity, ServerUrls.registerUrl());
            activity.finish();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            requireActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final int getTitleResId() {
        return R.string.tracker_special_igt_selection_tutorial_page;
    }

    @Override
    public final String getSubscribeSource() {
        return "";
    }

    @Override
    public final String getCallerName() {
        return "";
    }

    @Override
    public final String getToneId() {
        return "default";
    }

    @Override
    public final void onSettingChanged(SettingAction action) {
        onDataChanged(true);
    }
}
