/*
 * Static helpers that read a ServiceConfig profile. They find callers, groups and tones, choose
 * which tone plays, map states and durations to string resources, decide whether a profile may be
 * deleted, and route a contact to a settings screen. applySelection combines pickRandomSetting and
 * findSettingForHeader to fill a SavedState. openCallerSettings tries findGroupByNumber, then
 * findCallerByNumber, then checkMaxCallers, in that order. fetchProfile chooses between the
 * subscription flow and SettingsCache as the source of the profile.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.altarel.mobile.android.rbtplus.ui.activity.CallerSettingsActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.GroupSettingsActivity;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import com.google.protobuf.ByteString;
import com.android.volley.Response;
import unnamed.DeactivationMode;
import unnamed.SubscriptionProto;
import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.SettingsProto;
import unnamed.ShopProto;
import unnamed.Tracker;

public final class CallerUtils
{
    /**
     * One instance is shared by every random tone choice in pickRandomSetting.
     */
    public static final Random RANDOM = new Random();

    /**
     * Stores three derived values in savedState: a randomly picked tone (possibly null), the
     * selection's playback mode, and the tone named by the selection's label. A null selection
     * leaves savedState untouched.
     */
    public static void applySelection(SettingsProto.ServiceConfig config,
                                      SettingsProto.DeviceStatus selection,
                                      SavedState savedState)
    {
        if (selection != null)
        {
            final ShopProto.Product alternateSetting = pickRandomSetting(config, selection);
            final SettingsProto.RepeatSetting.PlaybackMode groupMode = selection.detail_.type_;
            final ShopProto.Product primarySetting = findSettingForHeader(config, selection);

            savedState.secondaryPayload = alternateSetting;
            savedState.payloadType = groupMode;
            savedState.primaryPayload = primarySetting;
        }
    }

    /**
     * Returns true while the profile has fewer callers than the configured limit; otherwise it
     * shows an error dialog quoting the limit and returns false. Example: with a limit of 10, nine
     * callers returns true, while ten shows the dialog.
     */
    public static boolean checkMaxCallers(BaseActivity a, SettingsProto.ServiceConfig profile, ConfirmDialogFragment.DialogButton callback)
    {
        final int maxCallers = AppConfig.maxNumberOfCallers.get();

        if (profile.getGroupCount() < maxCallers)
            return true;

        ConfirmDialogFragment.showErrorMessage(
                a.getString(R.string.settings_error_maximum_callers_popup_message, maxCallers),
                callback,
                R.string.tracker_add_caller_error_too_many_popup,
                a.getDialogFragmentManager());

        return false;
    }

    /**
     * Profiles in NEW state always match. Otherwise, when a partner id is configured, the
     * profile's comment must equal it exactly; with no partner id (null or empty), every profile
     * matches.
     */
    public static boolean isUserMatching(SettingsProto.ServiceConfig profile)
    {
        if (profile.state_ == SettingsProto.ServiceConfig.ServiceState.NEW)
        {
            return true;
        }

        final String partnerId = AppConfig.partnerId.get();

        if (!TextUtils.isEmpty(partnerId))
        {
            // the title is held either as a String or as raw bytes that are decoded on first use
            final Object rawTitle = profile.comment_;
            final String title;

            if (rawTitle instanceof String)
            {
                title = (String) rawTitle;
            }
            else
            {
                final ByteString bytes = (ByteString) rawTitle;
                title = bytes.toStringUtf8();

                // The decoded text is always used for the comparison, but it replaces the stored
                // bytes only when the bytes are valid UTF-8.
                if (bytes.isValidUtf8())
                {
                    profile.comment_ = title;
                }
            }

            return partnerId.equals(title);
        }

        return true;
    }

    /**
     * Scans the caller entries in order and matches callerNumber against each entry's info name.
     * The first match wins; null means no entry has that number.
     */
    public static SettingsProto.InfoSetting findCallerByNumber(SettingsProto.ServiceConfig settings, String callerNumber)
    {
        for (SettingsProto.InfoSetting caller : settings.groups_)
        {
            if (caller.info_.getName().equals(callerNumber))
            {
                return caller;
            }
        }

        return null;
    }

    /**
     * Returns the first group that lists callerNumber among its members, so a number present in
     * two groups resolves to the earlier group.
     */
    public static SettingsProto.GroupSettings findGroupByNumber(SettingsProto.ServiceConfig profile, String callerNumber)
    {
        for (SettingsProto.GroupSettings caller : profile.rules_)
        {
            for (SettingsProto.NameEntry name : caller.members_)
            {
                if (name.getName().equals(callerNumber))
                    return caller;
            }
        }

        return null;
    }

    /**
     * Matches alias against product ids, not titles; the first match wins, and null is returned
     * when nothing matches.
     */
    public static ShopProto.Product findSettingByName(List<ShopProto.Product> settings, String alias)
    {
        for (ShopProto.Product setting : settings)
        {
            if (setting.getId().equals(alias))
            {
                return setting;
            }
        }

        return null;
    }

    /**
     * Chooses the tone to play for a selection. In SHUFFLE mode any tone of weekdaySchedule may be
     * chosen. Otherwise one of the selection's names is chosen at random and looked up by id.
     * Example: names ["a","b","c"] give a pick of 0..2, while a single name always uses index 0
     * without touching RANDOM. With no names and no shuffle, the result is null.
     */
    public static ShopProto.Product pickRandomSetting(SettingsProto.ServiceConfig config, SettingsProto.DeviceStatus group)
    {
        final SettingsProto.RepeatSetting repeatSetting = group.detail_;

        if (repeatSetting.type_ == SettingsProto.RepeatSetting.PlaybackMode.SHUFFLE)
        {
            final ShopProto.ProductList playableTones = config.weekdaySchedule_;

            // With zero or one tone there is nothing to shuffle between, so null is returned.
            if (playableTones.getProductsCount() < 2)
                return null;

            // nextInt(count) yields 0..count-1, so every tone can be picked.
            final int pick = RANDOM.nextInt(playableTones.getProductsCount());

            return playableTones.products_.get(pick);
        }
        else if (repeatSetting.name_.size() > 0)
        {
            final ShopProto.ProductList playableTones = config.weekdaySchedule_;
            final List<String> alarmNames = repeatSetting.name_;
            final int pick = alarmNames.size() > 1 ? RANDOM.nextInt(alarmNames.size()) : 0;

            // The picked name may match no product id, in which case the result is null.
            return findSettingByName(playableTones.products_, alarmNames.get(pick));
        }

        return null;
    }

    /**
     * Looks the selection's label up first in fallbackSchedule and then in schedule, so a tone
     * present in both resolves from fallbackSchedule. A null or empty label returns null without
     * searching.
     */
    public static ShopProto.Product findSettingForHeader(SettingsProto.ServiceConfig profile, SettingsProto.DeviceStatus group)
    {
        final String alias = group.getLabel();
        ShopProto.Product setting = null;

        if(!TextUtils.isEmpty(alias))
        {
            setting = findSettingByName(profile.fallbackSchedule_.products_, alias);

            if(setting == null)
            {
                setting = findSettingByName(profile.schedule_.products_, alias);
            }
        }

        return setting;
    }

    public static String getDurationLabel(Context c, SubscriptionProto.Package item)
    {
        final Resources resources = c.getResources();
        int id = 0;

        // ordinal of the duration unit: 1 minutes, 2 days, 3 months, 4 years
        switch (item.durationUnit.ordinal())
        {
            case 1:
                id = R.plurals.common_duration_minute;
                break;
            case 2:
                id = R.plurals.common_duration_day;
                break;
            case 3:
                id = R.plurals.common_duration_month;
                break;
            case 4:
                id = R.plurals.common_duration_year;
                break;
        }

        // The duration value is passed both as the quantity that selects the plural form and as
        // the format argument filled into that form.
        return resources.getQuantityString(id, item.durationValue, item.durationValue);
    }

    /**
     * Maps a state to its status string by ordinal; ordinals above 6 throw
     * IllegalArgumentException naming the state.
     */
    public static int getStatusText(SettingsProto.ServiceConfig.ServiceState status)
    {
        switch (status.ordinal())
        {
            case 2:
                return R.string.common_user_status_active;
            case 1:
                return R.string.common_user_status_await_activation;
            case 0:
                return R.string.common_user_status_new;
            case 4:
                return R.string.common_user_status_deactivated;
            case 3:
                return R.string.common_user_status_await_deactivation;
            case 5:
                return R.string.common_user_status_suspended;
            case 6:
                return R.string.common_user_status_contract_suspended;
            default:
                throw new IllegalArgumentException(String.valueOf(status));
        }
    }

    /**
     * Builds a key for what a repeat setting plays: "SHUFFLE" in shuffle mode, the only name when
     * there is one, or all names sorted and joined with ";". Example: ["b","a"] gives "a;b". A
     * null setting, or no names outside shuffle mode, falls back to the configured default code.
     */
    public static String getProfileLabel(SettingsProto.RepeatSetting repeat)
    {
        String result = null;

        if (repeat != null)
        {
            final int nCallers = repeat.name_.size();

            if (repeat.type_ == SettingsProto.RepeatSetting.PlaybackMode.SHUFFLE)
            {
                result = "SHUFFLE";
            }
            else if (nCallers == 1)
            {
                result = repeat.getFirstName();
            }
            else if (nCallers > 1)
            {
                // Sorting a copy leaves the setting's list untouched and makes the label
                // independent of name order.
                List<String> list = new ArrayList<String>(repeat.name_);
                Collections.sort(list);
                result = TextUtils.join(";", list);
            }
        }

        if (result == null)
        {
            result = AppConfig.defaultVcode.get();
        }

        return result;
    }

    public static boolean isNewOrDeactivated(SettingsProto.ServiceConfig profile)
    {
        final SettingsProto.ServiceConfig.ServiceState status = profile.state_;
        return (status == SettingsProto.ServiceConfig.ServiceState.NEW) || (status == SettingsProto.ServiceConfig.ServiceState.DEACTIVATED);
    }

    /**
     * Deletion needs a non-null, inactive profile whose state allows it, with flag_ clear and
     * isUserMatching true. States 0, 4 and 6 always block. State 3 blocks only under
     * END_OF_PERIOD_DEAD deactivation, and state 5 only when suspended users are blocked. Other
     * states, such as 1 and 2, go on to the remaining checks.
     */
    public static boolean canDeleteProfile(SettingsProto.ServiceConfig profile)
    {
        if (profile == null)
        {
            return false;
        }

        if (profile.active_)
        {
            return false;
        }

        // status ordinals: 0 new, 3 awaiting deactivation, 4 deactivated, 5 suspended, 6 contract suspended
        switch (profile.state_.ordinal())
        {
            case 0:
                return false;
            case 3:
                if ((DeactivationMode) AppConfig.subscriptionDeactivationMode.value() == DeactivationMode.END_OF_PERIOD_DEAD)
                    return false;
                break;
            case 4:
                return false;
            case 5:
                if (AppConfig.subscriptionBlockSuspendedUsers.get())
                    return false;
                break;
            case 6:
                return false;
        }

        if (profile.flag_)
            return false;

        if (!isUserMatching(profile))
            return false;

        return true;
    }

    /**
     * Opens group settings when the number belongs to a group, or caller settings when it already
     * has a caller entry. For a new caller it opens caller settings only if the caller limit
     * allows. Otherwise checkMaxCallers shows its dialog and no screen starts.
     */
    public static void openCallerSettings(final ContactUtils.Contact contact,
                                          final SettingsProto.ServiceConfig profile,
                                          final BaseActivity a)
    {
        final SettingsProto.GroupSettings group = findGroupByNumber(profile, contact.number);

        if (group != null)
        {
            final Intent intent = new Intent(a, GroupSettingsActivity.class);
            // The group is identified to the next screen by its name under the "groupName" extra.
            intent.putExtra("groupName", group.getName());
            a.startActivity(intent);
        }
        else if (findCallerByNumber(profile, contact.number) != null)
        {
            a.startActivity(CallerSettingsActivity.createIntent(a, contact));
        }
        else if (checkMaxCallers(a, profile, ConfirmDialogFragment.DialogButton.DISMISS))
        {
            a.startActivity(CallerSettingsActivity.createIntent(a, contact));
        }
    }

    /**
     * Parses without extensions; malformed bytes become an unchecked RuntimeException, so callers
     * must pass a serialized ServiceConfig.
     */
    public static SettingsProto.ServiceConfig parseProfile(byte[] data)
    {
        try
        {
            return SettingsProto.ServiceConfig.PARSER.parseFrom(data, com.google.protobuf.ExtensionRegistry.getEmptyRegistry());
        }
        catch(InvalidProtocolBufferException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same contract as parseProfile, for a single serialized product.
     */
    public static ShopProto.Product parseSetting(byte[] data)
    {
        try
        {
            return ShopProto.Product.PARSER.parseFrom(data, com.google.protobuf.ExtensionRegistry.getEmptyRegistry());
        }
        catch(InvalidProtocolBufferException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * During a subscription flow the settings come from ToneSelectionManager. Otherwise they come
     * from SettingsCache, which may answer from its cache or attach to a fetch already in
     * progress.
     */
    public static void fetchProfile(Response.Listener<SettingsProto.ServiceConfig> successListener,
                                    Response.ErrorListener errorListener)
    {
        if (RbtPlusApplication.instance.isSubscribing())
        {
            ToneSelectionManager.fetchCurrentSettings(successListener, errorListener);
        }
        else
        {
            SettingsCache.requestProfile(successListener, errorListener);
        }
    }

    /**
     * Records a share event labelled with the tone title unless tracking is opted out. It then
     * shares a link formed by appending the tone's prelisten value to the configured landing page
     * base URL.
     */
    public static void shareShoutout(Activity a, ShopProto.Product tone)
    {
        final String shareSubject = a.getString(R.string.shoutout_share_subject);
        final String chooserTitle = a.getString(R.string.shoutout_share_chooser_text);
        final String eventLabel = "UgcShare-" + tone.getTitle();

        if(!Tracker.getInstance().isOptedOut())
        {
            Tracker.getInstance().trackEvent(a, eventLabel);
        }

        AppUtils.shareLink(a,
                    AppConfig.ugcShareLandingPageBaseUrl.get() + tone.getPrelisten(),
                    shareSubject,
                    chooserTitle);
    }
}
