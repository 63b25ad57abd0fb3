/*
 * Decides which single startup popup, if any, the host activity shows each time this retained
 * fragment starts. onStart asks SettingsCache for the user profile, and both success and error
 * store the result (null on error) before calling showStartupPopups. That method tries a
 * promotion, then a rate-app dialog, then a share-app dialog, and stops at the first one shown.
 * When none appears and the share-the-joy thresholds are met, it starts loader 2, whose contacts
 * are stored before a TaskDispatcher is posted. ShareTheJoyDialogFragment shows contact tiles with
 * check boxes and sends invites for the checked numbers.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.RandomContactsLoader;
import com.altarel.mobile.android.rbtplus.ui.ContactUtils;
import com.altarel.mobile.android.rbtplus.ui.InviteContactsTask;
import com.altarel.mobile.android.rbtplus.ui.InviteManager;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.CallerTile;
import com.android.volley.Response;
import unnamed.Loader;
import unnamed.LoaderManager;
import unnamed.RequestCallback;
import com.android.volley.VolleyError;
import unnamed.SettingsProto;
import unnamed.ShareJoyHost;
import unnamed.TaskDispatcher;
import unnamed.Tracker;

/**
 * Retained fragment that shows the startup popups of its activity.
 */
public class MainPopupFragment extends ShareJoyHost implements LoaderManager.LoaderCallbacks, Response.Listener, Response.ErrorListener {

    /**
     * Filled from loader 2's result; it stays null until that load finishes.
     */
    public List<ContactUtils.Contact> contacts = null;
    /**
     * Profile from the latest request, or null after a failed one.
     */
    public SettingsProto.ServiceConfig currentUser = null;

    {
        // Retained so that these fields survive activity recreation.
        setRetainInstance(true);
    }

    /**
     * Each stage returns once its popup is shown, so one call shows at most one popup.
     */
    public final void showStartupPopups() {
        final BaseActivity activity = (BaseActivity) requireActivity();
        final Intent launchIntent = activity.getIntent();

        boolean promotionShown = false;

        // An explicit promotion id in the launch intent wins and is removed from the intent, so
        // the next call, made on every start, does not show it again. Otherwise the configured
        // homepage promotion is shown unless preferences record that same id as the last one
        // shown.
        String promoId = launchIntent.getStringExtra("promotionPopupId");
        if (!TextUtils.isEmpty(promoId)) {
            launchIntent.removeExtra("promotionPopupId");
            PromotionFragment.showPromotion(activity, promoId);
            promotionShown = true;
        } else {
            String defaultPromoId = AppConfig.homepagePromotionPopupName.getValue();
            if (!TextUtils.isEmpty(defaultPromoId)) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                String lastPromoId = sharedPreferences.getString("homepage.promotionPopup.shown", null);
                if (!defaultPromoId.equals(lastPromoId)) {
                    PromotionFragment.showPromotion(activity, defaultPromoId);
                    promotionShown = true;
                }
            }
        }

        if (promotionShown) {
            return;
        }

        // Every popup after the promotion requires CallerUtils.canDeleteProfile to accept the
        // current profile, which is null when the request failed.
        if (!CallerUtils.canDeleteProfile(currentUser)) {
            return;
        }

        boolean rateDialogShown = false;

        // The rate dialog needs all of these: the feature enabled, the user not yet rated, not
        // disabled until the next update, and launches of the current version at least the
        // configured minimum. The configured duration, applied by addTo to the last reminder time
        // (0 when never reminded), must also lie before now. Example: a minimum of 5 with 4
        // recorded launches skips the dialog.
        if (AppConfig.rateDialogEnabled.getValue()) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            if (!sharedPreferences.getBoolean("rate.dialog.user.has.rated", false) &&
                    !sharedPreferences.getBoolean("rate.dialog.disabled.until.update", false)) {
                int minStarts = AppConfig.rateDialogMinNumLaunches.getValue();
                int num = sharedPreferences.getInt("nr.of.app.start.times.current.version", 0);
                if (num >= minStarts) {
                    long now = System.currentTimeMillis();
                    long lastTime = sharedPreferences.getLong("rate.dialog.last.remind", 0);
                    if (AppConfig.rateDialogMinUsageDuration.getValue().addTo(lastTime, false) < now) {
                        rateDialogShown = true;

                        // All three buttons use SUBCLASS, so RateDialogFragment's own click hooks
                        // handle them. No cancel action is set, so the popup stays not cancelable.
                        // The neutral button is written straight into args because the builder has
                        // no neutral setter.
                        ConfirmDialogFragment.DialogButton action = ConfirmDialogFragment.DialogButton.SUBCLASS;

                        ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.newBuilder();
                        builder.setTitleId2(R.string.rate_app_popup_title);
                        builder.setMessageId2(R.string.rate_app_popup_message);
                        builder.setNegativeButton(action, R.string.rate_app_popup_button_no);
                        builder.args.putSerializable("neutralAction", action);
                        builder.args.putInt("neutralId", R.string.rate_app_popup_button_later);
                        builder.setPositiveButton(action, R.string.rate_app_popup_button_rate);
                        builder.setPageNameId2(R.string.tracker_rate_app_popup);
                        RateDialogFragment dialog = new RateDialogFragment();
                        builder.applyTo(dialog);
                        dialog.show(activity.getSupportFragmentManager(), "rateAppDialog");
                    }
                }
            }
        }

        if (rateDialogShown) {
            return;
        }

        boolean shareAppPopShown = false;
        // A negative threshold disables the popup. It shows on the first run, when no counter
        // exists, or once the counter reaches the threshold, and the counter is reset to 0 before
        // showing. Example: threshold 3 and counter 3 shows it and stores 0.
        int settingsChangesThreshold = AppConfig.shareAppPopUpSettingsChangesThreshold.getValue();
        if (settingsChangesThreshold >= 0) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
            if (!sharedPrefs.contains("numOfSettings.changes.since.shareAppPopUp") ||
                    sharedPrefs.getInt("numOfSettings.changes.since.shareAppPopUp", 0)
                            >= settingsChangesThreshold) {
                shareAppPopShown = true;
                sharedPrefs.edit()
                        .putInt("numOfSettings.changes.since.shareAppPopUp", 0)
                        .apply();

                ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.newBuilder();
                builder.setTitleId2(R.string.share_app_title);
                builder.setLayoutId(R.layout.dialog_share_app);
                builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS, R.string.share_app_dismiss_button);
                builder.setPositiveButton(
                        ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.share_app_share_button);
                // Cancel only closes the popup, and unlike the rate dialog, this popup is made
                // cancelable.
                builder.setCancelAction(ConfirmDialogFragment.DismissMode.DISMISS);
                builder.setPageNameId2(R.string.tracker_share_app_popup);
                ShareAppFragment shareAppPopUp = new ShareAppFragment();
                builder.applyTo(shareAppPopUp);
                shareAppPopUp.show(activity.getSupportFragmentManager(), "shareAppPopup");
            }
        }

        if (shareAppPopShown) {
            return;
        }

        if (shouldShowShareTheJoyPopup()) {
            // The loaded contacts arrive in onLoadFinished.
            getLoaderManager().initLoader(2, null, this);
        }
    }

    public final boolean shouldShowShareTheJoyPopup() {
        // False once the popup is recorded as shown; otherwise true when total app starts reach
        // the configured threshold. Example: a threshold of 10 with 10 starts gives true, and 9
        // starts gives false.
        Context context = requireContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences.getBoolean("share.the.joy.pop.up.already.shown", false)) {
            return false;
        } else {
            int currentAppStartTime = sharedPreferences.getInt("nr.of.app.start.times", 0);
            int requiredAppStartsNumber = AppConfig.shareTheJoyPopUpThreshold.getValue();
            return currentAppStartTime >= requiredAppStartsNumber;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The profile is requested on every start, so showStartupPopups runs again after each
        // start through onResponse or onErrorResponse.
        RequestCallback request = new RequestCallback<>(settingsRequest, this, this);
        SettingsCache.requestProfile(request, request);
    }

    @Override
    public final void onResponse(Object result) {
        currentUser = (SettingsProto.ServiceConfig) result;
        showStartupPopups();
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        // A failed request still runs the popup chain, just without a profile.
        currentUser = null;
        showStartupPopups();
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final Loader<List<ContactUtils.Contact>> onCreateLoader(int id, Bundle args) {
        // Only loader id 2 is known; any other id throws.
        switch (id) {
            case 2: {
                return new RandomContactsLoader(requireContext(), 4);
            }
            default:
                throw new IllegalArgumentException("invalid loader ID " + id);
        }
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // The contacts are stored before the task is posted, so code run by that task finds them
        // in contacts.
        List<ContactUtils.Contact> contactList = (List<ContactUtils.Contact>) data;
        int id = loader.id;
        switch (id) {
            case 2: {
                contacts = contactList;
                post(new TaskDispatcher(this, 3));
                break;
            }
            default:
                throw new IllegalArgumentException("invalid loader ID " + id);
        }
    }

    /**
     * Shows contact tiles, each with a check box, and keeps the positive button enabled only while
     * at least one box is checked. Its arguments must carry the contact list and the serialized
     * profile that onBuildDialog reads.
     */
    public static class ShareTheJoyDialogFragment extends ConfirmDialogFragment implements CallerTile.TileListener {

        public ViewGroup tilesContainer;

        @Override
        public final void updateButtonState() {
            // Called from ConfirmDialogFragment.onStart and from the shared InputWatcher on each
            // check change. Every child of tilesContainer is expected to hold a
            // shareTheJoyCheckBox, and before the dialog exists there is no button to update.
            boolean isAnyCheckBoxChecked = false;
            for (int i = 0; i < tilesContainer.getChildCount(); i++) {
                CheckBox checkBox = tilesContainer.getChildAt(i).findViewById(R.id.shareTheJoyCheckBox);
                if (checkBox.isChecked()) {
                    isAnyCheckBoxChecked = true;
                    break;
                }
            }
            AlertDialog dialog = (AlertDialog) this.dialog;
            if (dialog != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(isAnyCheckBoxChecked);
            }
        }

        @Override
        public final void onBuildDialog(AlertDialog.Builder builderx) {
            // Binds RECENT_CALLER tiles from the argument contact list and the profile decoded
            // from its byte array, with this fragment as the tile listener. All check boxes share
            // one lazily created InputWatcher, and setView here replaces any layout view set by
            // createDialog.
            tilesContainer = (ViewGroup) LayoutInflater.from(requireContext())
                    .inflate(R.layout.share_the_joy_dialog, null);
            CallerTile.bindTiles(tilesContainer,
                    R.layout.tile_contact_share_the_joy,
                    Collections.singletonList(CallerTile.TileType.RECENT_CALLER),
                    null, getArguments()
                            .getParcelableArrayList("mCallerLoaderBundleKey"),
                    CallerUtils.parseProfile(getArguments().getByteArray("mProfileBundleKey")),
                    this);
            for (int i = 0; i < tilesContainer.getChildCount(); i++) {
                View layout = tilesContainer.getChildAt(i);
                CheckBox checkBox = layout.findViewById(R.id.shareTheJoyCheckBox);
                if (checkChangeListener == null) {
                    checkChangeListener = new InputWatcher();
                }
                checkBox.setOnCheckedChangeListener(checkChangeListener);
            }

            builderx.setView(tilesContainer);
        }

        @Override
        public final void onPositiveClick() {
            // Collects the numbers of checked tiles, relying on child i of tilesContainer matching
            // contact i in the argument list. If every selected number was already invited (an
            // empty selection counts too), only a toast appears. Otherwise already-invited numbers
            // are dropped, the rest are recorded in invitedNumbers before the task starts, and
            // InviteContactsTask sends them on the thread pool. Example: with A and B checked and
            // A already invited, only B is sent.
            Tracker.getInstance().trackEvent(R.string.tracker_common_invite_event);
            List<String> recipients = new ArrayList<>();
            String sender = getArguments().getString("user.msisdn");
            List<ContactUtils.Contact> contacts =
                    getArguments().getParcelableArrayList("mCallerLoaderBundleKey");
            for (int i = 0; i < tilesContainer.getChildCount(); i++) {
                View layout = tilesContainer.getChildAt(i);
                CheckBox checkBox = layout.findViewById(R.id.shareTheJoyCheckBox);
                if (checkBox.isChecked()) {
                    ContactUtils.Contact contact = contacts.get(i);
                    recipients.add(contact.number);
                }
            }
            InviteManager inviteManager = InviteManager.getInstance();
            if (!inviteManager.invitedNumbers.containsAll(recipients)) {
                recipients.removeAll(inviteManager.invitedNumbers); // skip contacts that were already invited
                inviteManager.invitedNumbers.addAll(recipients);
                new InviteContactsTask(inviteManager, sender, recipients).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // every selected contact was already invited
                Toast.makeText(RbtPlusApplication.instance, R.string.invite_contacts_invited_already_toast, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public final void onTileClick(CallerTile.TileType tileType, CallerTile tile, ContactUtils.Contact contact) {
            // Toggling the check box fires the shared InputWatcher, which refreshes the positive
            // button.
            CheckBox checkBox = tile.view.findViewById(R.id.shareTheJoyCheckBox);
            checkBox.toggle();
        }
    }
}
