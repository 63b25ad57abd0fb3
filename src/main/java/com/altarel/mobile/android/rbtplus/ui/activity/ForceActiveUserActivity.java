/*
 * Shows a confirm dialog on first creation and then waits for its callback. Any button other than
 * positive finishes the screen without a result. Positive posts the reactivation request; on
 * SUCCESS the profile is requested with this activity as its listener, and onResponse returns the
 * profile as bytes together with the unchanged "passThroughData" bundle. A status other than
 * SUCCESS is routed to onErrorResponse, which shows a failure toast and finishes without setting a
 * result.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.tmobile.android.app.rbt.R;

import unnamed.ProfileSettingsProto;
import unnamed.SettingsProto;

/**
 * Asks a user whose profile is not active to activate it first: on "activate" the backend reactivates the
 * subscription, and the screen returns the new profile with the caller's "passThroughData" (RESULT_OK); otherwise
 * it closes without a result.
 */
public class ForceActiveUserActivity extends SearchDrawerActivity implements ConfirmDialogFragment.PopupListener,
        Response.Listener<SettingsProto.ServiceConfig>, Response.ErrorListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, ForceActiveUserActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        configureToolbar(2, false, getText(R.string.app_name));
        // Only on first creation; after recreation the fragment manager brings back the dialog
        // that was already shown under its tag.
        if (savedInstanceState == null) {
            ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.newBuilder();
            builder.setTitleId2(R.string.account_reactivate_popup_title);
            builder.setMessageId2(R.string.account_reactivate_popup_message);
            // Both buttons are set to CALLBACK, and onDialogResult tells them apart by which.
            builder.setNegativeButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.account_reactivate_popup_cancel_button);
            builder.setPositiveButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.account_reactivate_confirm_button);
            builder.setPageNameId2(R.string.tracker_account_admin_reactivate_popup);
            builder.build().show(getSupportFragmentManager(), "forceActiveUser");
        }
    }

    @Override
    public void onDialogResult(ConfirmDialogFragment dialog, int which, String tag) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            finish();
            return;
        }
        SettingsCache.postRequest(ServerUrls.baseUrl + "/authenticated/subscription/reactivate", this,
                response -> {
                    if (response.status == ProfileSettingsProto.ResultStatus.SUCCESS) {
                        SettingsCache.requestProfile(this, this);
                    } else {
                        // Passing null reuses the failure path, a toast and then finish, with no
                        // error object.
                        onErrorResponse(null);
                    }
                }, null, null);
    }

    /** The reactivated profile goes back to the caller, which reopens what the user asked for. */
    @Override
    public void onResponse(SettingsProto.ServiceConfig profile) {
        Toast.makeText(this, R.string.home_reactivation_success_toast, Toast.LENGTH_LONG).show();
        // The profile travels as its serialized bytes; passThroughData is copied exactly as
        // received, and is null if the caller gave none.
        setResult(RESULT_OK, new Intent().putExtra("profile", profile.toByteArray())
                .putExtra("passThroughData", getIntent().getBundleExtra("passThroughData")));
        finish();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this, R.string.home_reactivation_failed_popup_message, Toast.LENGTH_LONG).show();
        finish();
    }
}
