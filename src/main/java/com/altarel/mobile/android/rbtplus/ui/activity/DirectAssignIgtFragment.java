/*
 * Assigns one tone, passed as serialized bytes in the "igt" argument, to a contact picked on this
 * page, either adding a new caller setting or changing an existing one. The profile (subscription)
 * and a loader of random contacts load independently; the loader callback binds the tiles and
 * shows the content only if the profile is already there. A picked contact goes through
 * assignContact, which rejects the user's own number, numbers in a group, and new callers past the
 * limit. For a caller that already has a setting, it either asks before overwriting or changes the
 * setting directly. Both paths end in setMode, which records pendingMode and calls updateIgt;
 * onSettingChanged then shows a toast for the mode and closes the activity.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.AppConfig.IntSetting;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.RandomContactsLoader;
import com.altarel.mobile.android.rbtplus.ui.ContactUtils.Contact;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment.DialogButton;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment.PopupBuilder;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment.PopupListener;

import de.tmobile.android.app.rbt.R;

import java.util.List;
import java.util.Map;

import unnamed.CallerTile;
import unnamed.ContactSelectionListener;
import unnamed.Loader;
import unnamed.LoaderManager;
import unnamed.ModeUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistry;
import unnamed.ResponseErrorListener;
import unnamed.ResponseListener;
import unnamed.SettingsProto.GroupSettings;
import unnamed.SettingsProto.DeviceStatus;
import unnamed.SettingsProto.InfoSetting;
import unnamed.SettingsProto.ServiceConfig;
import unnamed.ShopProto.Product;

public final class DirectAssignIgtFragment extends BaseToneSettingsFragment implements PopupListener {
    /**
     * The same ID starts the loader and is checked in both loader callbacks.
     */
    public static final int LOADER_ID = 0;
    
    public Product igt;
    
    /**
     * Stays null until the contacts loader delivers.
     */
    public List<Contact> contacts = null;
    /**
     * Set only when adding a new caller (mode 1), where addExtraParams reads it; assignIgt clears
     * it.
     */
    public Contact selectedContact;
    
    // 1 = add caller, 2 = change caller tone, 3 = change default tone
    public int pendingMode;
    
    public DirectAssignIgtFragment() {
        super(R.layout.fragment_direct_assign_igt);
    }
    
    @Override
    public final void onDataChanged(boolean profileMaybeChanged) {
        // Dropping the cached profile forces a new profile request; otherwise the one already held
        // is kept.
        if (profileMaybeChanged) {
            this.subscription = null;
        }
        
        if (this.subscription == null) {
            SettingsCache.requestProfile(new ResponseListener(this, 8), new ResponseErrorListener(this, 5));
        }
    }

    @Override
    public final void addExtraParams(Map<String, String> params) {
        // Only a new caller sends the contact's number and name; changes to existing settings add
        // no extra params. assignContact sets selectedContact before calling setMode(1).
        if (this.pendingMode == 1) {
            params.put("callerMsisdn", this.selectedContact.number);
            params.put("callerName", this.selectedContact.name);
        }
    }

    @Override
    public final void onSettingChanged(SettingAction action) {
        int toastMessageId;
        
        // The toast is chosen by the index ModeUtils.toIndex returns for pendingMode: 0 means a
        // caller was added, 2 means the default tone was updated, and anything else means a caller
        // tone was updated.
        switch (ModeUtils.toIndex(this.pendingMode)) {
            case 0:
                toastMessageId = R.string.settings_add_caller_success_toast;
                break;
                
            case 2:
                toastMessageId = R.string.settings_update_default_success_toast;
                break;
            
            default:
                toastMessageId = R.string.settings_update_caller_success_toast;
                break;
        }
        
        Toast.makeText(RbtPlusApplication.instance, toastMessageId, Toast.LENGTH_SHORT).show();
        // The activity closes right after the toast, so this page ends once a setting is applied.
        requireActivity().finish();
    }
    
    public final void updateContactTiles() {
        ViewGroup contactTiles = (ViewGroup) this.rootView.findViewById(R.id.tiles_contact);
        CallerTile.bindTiles(contactTiles, R.layout.tile_contact, AppConfig.directAssignIgtPageTileTypes.get(), null,
                             contacts, this.subscription, new ContactSelectionListener(this, 3));
    }
    
    public final void assignContact(Contact contact) {
        // Every error popup in this method uses the dismiss button.
        DialogButton msisdnCancelButton = DialogButton.DISMISS;
        
        String number = contact.number;
        // The profile title serves as the user's own number. The comparison is exact string
        // equality, so differently formatted numbers do not match.
        String ownMsisdn = this.subscription.getTitle();
        
        if (number.equals(ownMsisdn)) {
            ConfirmDialogFragment.showErrorWithMessage(R.string.settings_error_own_msisdn_popup_message, R.string.tracker_contact_pick_own_number_popup, requireFragmentManager());
            return;
        }
        
        // A number that belongs to a group cannot get a direct tone here; the popup names that
        // group.
        GroupSettings localSettings = CallerUtils.findGroupByNumber(this.subscription, number);
        if (localSettings != null) {
            String messageText = getString(R.string.ugc_direct_error_caller_in_group_popup_message, localSettings.getName());
            ConfirmDialogFragment.showErrorMessage(messageText, msisdnCancelButton, R.string.tracker_contact_pick_already_assigned_popup, requireFragmentManager());
            return;
        }
        
        // An existing caller entry is matched by its info name equal to the number. An enabled
        // setting asks for confirmation first, and any other setting is changed at once in mode 2.
        // Both branches return, so the caller limit below applies only to new callers.
        for (InfoSetting peer : this.subscription.groups_) {
            if (number.equals(peer.info_.getName())) {
                DeviceStatus peerRbt = peer.setting_;
                if (peerRbt.hasEnabled()) {
                    Product peerIgt = CallerUtils.findSettingForHeader(this.subscription, peerRbt);
                    String peerTitle = peerIgt == null? null : peerIgt.getGenreCode();
                    
                    Bundle args = new Bundle();
                    // The setting is stored as bytes in the popup's arguments so that
                    // onDialogResult can rebuild it after confirmation.
                    args.putByteArray("settingToChange", peerRbt.toByteArray());
                    
                    PopupBuilder builder = new PopupBuilder(args);
                    builder.setTitleId(R.string.ugc_direct_override_settings_popup_title);
                    
                    String messageText = getString(R.string.ugc_direct_override_settings_popup_message, peer.info_.getValue(), peerTitle);
                    builder.setMessageText(messageText);
                    
                    builder.setNegativeButton(msisdnCancelButton, R.string.ugc_direct_override_settings_popup_cancel_button);
                    builder.setPositiveButton(DialogButton.CALLBACK, R.string.ugc_direct_override_settings_popup_confirm_button);
                    
                    builder.setTargetFragment(this);
                    builder.setPageNameId(R.string.tracker_ugc_overwrite_popup);
                    builder.build().show(requireFragmentManager(), "dialogOverwriteCaller");
                    
                } else {
                    assignIgt(2, peerRbt);
                }
                return;
            }
        }
        
        // For example, with 10 groups and a limit of 10, the error popup shows 10 and nothing is
        // assigned; with 9 groups the new caller goes ahead.
        int subGroupCount = this.subscription.getGroupCount();
        IntSetting maxNumberOfCaller = AppConfig.maxNumberOfCallers;
        
        if (subGroupCount >= maxNumberOfCaller.getInt()) {
            int maxCallersValue = maxNumberOfCaller.getInt();
            String messageText = getString(R.string.settings_error_maximum_callers_popup_message, maxCallersValue);
            ConfirmDialogFragment.showErrorMessage(messageText, msisdnCancelButton, R.string.tracker_add_caller_error_too_many_popup, requireFragmentManager());
            return;
        }
        
        // A new caller has no existing setting, so every tone field left over from an earlier
        // attempt is cleared. The contact is kept for addExtraParams.
        this.rbt = null;
        this.toneSetting = null;
        this.pendingIgt = null;
        this.currentIgt = null;
        this.selectedContact = contact;
        setMode(1);
    }
    
    public final void setMode(int mode) {
        SettingAction action;
        
        // The mode is stored before updateIgt runs, so addExtraParams, getToneId and
        // onSettingChanged read the new value.
        this.pendingMode = mode;
        action = SettingAction.CHANGE_IGT;
        
        // The action is CHANGE_IGT when hasSubscriptionAndRbt is true and CREATE_IGT otherwise.
        // When updateIgt returns false, onSettingChanged runs at once with CHANGE_IGT.
        if (!updateIgt(this.igt, hasSubscriptionAndRbt() ? action : SettingAction.CREATE_IGT)) {
            onSettingChanged(action);
        }
    }
    
    public final void assignIgt(int targetMode, DeviceStatus targetRbt) {
        // Points the base class at the setting being replaced: its detail, a pending tone picked
        // by CallerUtils.pickRandomSetting, and the tone now assigned to it. No contact is kept
        // because the caller already exists.
        this.rbt = targetRbt;
        
        this.toneSetting = targetRbt.detail_;
        
        this.pendingIgt = CallerUtils.pickRandomSetting(this.subscription, targetRbt);
        this.currentIgt = CallerUtils.findSettingForHeader(this.subscription, targetRbt);
        this.selectedContact = null;
        
        setMode(targetMode);
    }

    @Override
    public final void onDialogResult(ConfirmDialogFragment fragment, int which, String tag) {
        // The profile may have been dropped by onDataChanged(true) while the popup was open; in
        // that case nothing is changed.
        if (this.subscription == null) {
            Log.e("RbtPlus", "Profile is gone. Aborting IGT change");
            return;
        }
        
        byte[] bytes = fragment.getArguments().getByteArray("settingToChange");
        
        DeviceStatus targetRbt;
        try {
            // The bytes were written by toByteArray in assignContact, so a parse failure is turned
            // into an unchecked exception.
            targetRbt = DeviceStatus.PARSER.parseFrom(bytes, ExtensionRegistry.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
        
        assignIgt(2, targetRbt);
    }
    
    @Override
    public final int getTitleResId() {
        return R.string.tracker_ugc_direct_assign_page;
    }
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        LoaderManager lodMan = getLoaderManager();
        lodMan.initLoader(LOADER_ID, null, this.loaderCallbacks);
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Request code 1 returns the chosen contact as the "contact" extra; a
                    // cancelled pick changes nothing.
                    Contact contact = intent.getParcelableExtra("contact");
                    assignContact(contact);
                }
                break;
            
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The loading state stays until updateUi calls showContent.
        showLoading();
        this.igt = CallerUtils.parseSetting(getArguments().getByteArray("igt"));
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // rootView is kept so that updateContactTiles can find the tile container later.
        this.rootView = inflater.inflate(R.layout.fragment_direct_assign_igt, container, false);
        return this.rootView;
    }
    
    @Override
    public final void onSettingsReady() {
    }
    
    @Override
    public final DeviceStatus toRbtItem(ServiceConfig serviceSettings) {
        return null;
    }

    @Override
    public final String getSubscribeSource() {
        return null;
    }
    
    @Override
    public final String getCallerName() {
        return null;
    }
    
    @Override
    public final String getToneId() {
        return this.pendingMode == 3 ? "default" : "caller";
    }
    
    public final LoaderManager.LoaderCallbacks loaderCallbacks = new LoaderManager.LoaderCallbacks() {
        @Override
        public final void onLoadFinished(Loader loader, Object result) {
            List<Contact> list = (List<Contact>) result;
            
            if (loader.id == LOADER_ID) {
                DirectAssignIgtFragment.this.contacts = list;
                // If the profile is still missing, the contacts are only stored and the page stays
                // in the loading state here.
                if (DirectAssignIgtFragment.this.subscription != null) {
                    DirectAssignIgtFragment.this.updateContactTiles();
                    DirectAssignIgtFragment.this.updateUi();
                }
            }
        }
        
        @Override
        public final Loader<List<Contact>> onCreateLoader(int id, Bundle args) {
            if (id == LOADER_ID) {
                // Any ID other than LOADER_ID throws.
                return new RandomContactsLoader(DirectAssignIgtFragment.this.requireContext(), 9);
            }
            throw new IllegalArgumentException(String.valueOf(id));
        }

        @Override
        public final void onLoaderReset() {
        }
    };

    /** Shows the tiles once the contacts and the profile are both there. */
    public final void updateUi() {
        showContent();
    }
}
