/*
 * Keeps the app's configuration as a flat map of string keys to string values and exposes each
 * entry as a typed setting that is parsed on first read. Every Setting adds itself to allSettings
 * when constructed. Its get() looks up its key in getConfigMap(), which on first use loads the map
 * from private SharedPreferences, then parses the value with the subclass's parseValue and caches
 * either the result or the default. storeConfig() takes a protobuf config model, swaps in a new
 * map, marks every registered setting unloaded so the next get() parses again, and rewrites the
 * preferences together with a timestamp. Subclasses cover booleans, strings, ints, durations, one
 * price, enums and semicolon-separated lists.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.altarel.mobile.android.rbtplus.ui.activity.ToneDetailsFragment;
import com.altarel.mobile.android.rbtplus.ui.widget.BetterNetworkImageScalableView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import unnamed.ConfigModel;
import unnamed.CallerTile;
import unnamed.DeactivationMode;
import unnamed.ExpiryChecker;
import com.google.protobuf.ByteString;
import unnamed.TutorialHomeFragment;

/**
 * Typed getters for individual configuration values.
 */
public final class AppConfig
{
    /**
     * Registry of every Setting ever constructed, filled by the Setting constructor. It must stay
     * declared above all setting fields: static initializers run in textual order, so a setting
     * created before this list existed would call add on null and class initialization would fail.
     * storeConfig() walks this list to reset each cached value.
     */
    public static final ArrayList allSettings = new ArrayList();

    public static final BooleanSetting searchSuggestionsEnabled = new BooleanSetting("search.suggestions.enabled", false);
    public static final BooleanSetting rateDialogEnabled                    = new BooleanSetting("rateDialog.enabled", true);    /** Only rate app after these many launches. */
    public static final IntSetting rateDialogMinNumLaunches                 = new IntSetting("rateDialog.minNumLaunches", 5); /** Only rate app after this much time in use. */
    /**
     * A string default goes unchanged to ExpiryChecker's String constructor, the same path used
     * for config values that do not match DURATION_PATTERN.
     */
    public static final DurationSetting rateDialogMinUsageDuration          = new DurationSetting("rateDialog.minUsageDuration", "P10D");
    /**
     * The int-and-unit form is converted to milliseconds up front: 300 MILLISECONDS stays 300 ms,
     * and 60 MINUTES further down becomes 3,600,000 ms.
     */
    public static final DurationSetting searchSuggestionsDelay              = new DurationSetting("search.suggestions.delay",300,TimeUnit.MILLISECONDS);    /** Define the max size of the result list if there is any */
    public static final IntSetting searchSuggestionsListMaxSize             = new IntSetting("search.suggestions.listMaxSize",10);    /** Separate base path of image server from page base path. */
    /**
     * A null default means getString() returns null whenever the key is absent from the config
     * map.
     */
    public static final StringSetting imageServerBase                       = new StringSetting("image.server.base",null);
    public static final StringSetting authUrlPathPrefix                     = new StringSetting("auth.url.path.prefix","/api-plus-tm/authenticated/");    /** Use bought packages for tone item selection instead of the active one */
    public static final BooleanSetting subscriptionBookedPackagesEnabled    = new BooleanSetting("subscription.bookedPackages.enabled", false);
    public static final IntSetting authentication3gForbiddenNetworks        = new IntSetting("authentication.3g.forbidden.networks",0);
    public static final StringSetting mobileAuthenticationUrl               = new StringSetting("mobile.authentication.url",null);
    public static final StringSetting mobileAuthenticationMethod            = new StringSetting("mobile.authentication.method","POST");
    public static final BooleanSetting mobileAuthenticationScc              = new BooleanSetting("mobile.authentication.scc",true);
    public static final BooleanSetting authenticationAlwaysStoreRefreshToken = new BooleanSetting("authentication.always.store.refresh.token",true);
    public static final BooleanSetting mobileAuthenticationAllowSilentLogin  = new BooleanSetting("mobile.authentication.allowSilentLogin", true);    /** Maximum duration of user-generated content. */
    public static final DurationSetting ugcMaximumDuration                  = new DurationSetting("ugc.maximum.duration",20,TimeUnit.SECONDS);
    public static final DurationSetting ugcRequestTimeout                   = new DurationSetting("ugc.request.timeout",60,TimeUnit.SECONDS);
    public static final DurationSetting pageExpirationTime                  = new DurationSetting("page.expiration.time",60,TimeUnit.MINUTES);    /** How long a fetched profile is cached. */
    public static final DurationSetting profileCacheExpirationTime          = new DurationSetting("profile.cache.expiration.time",120,TimeUnit.SECONDS);    /** A shorter profile cache expiration time. */
    public static final DurationSetting profileCacheExpirationTimeTransitional = new DurationSetting("profile.cache.expiration.time.transitional",10,TimeUnit.SECONDS);
    public static final StringSetting defaultVcode                          = new StringSetting("default.vcode",null);
    public static final StringSetting omfToneId                             = new StringSetting("omf.tone.id",null);    /** The tones which the user decided to hide from the library */
    /**
     * No defaults are given, so the list stays empty until the config provides this key.
     */
    public static final StringListSetting userLibraryHiddenToneIds          = new StringListSetting("userLibrary.hiddenToneIds");    /** The user's country code as it appears in E.164 numbers (e.g. "49"). */
    public static final StringSetting countryCode                           = new StringSetting("country.code","49");    /**
     * The domestic trunk prefix that national numbers start with.
     */
    public static final StringSetting msisdnDomesticTrunkPrefix             = new StringSetting("msisdn.domestic.trunk.prefix","0");    /** The default IGT shop ID */
    public static final StringSetting defaultIgtShopId                      = new StringSetting("default.igt.shopId","522");    /**
     * If set, tone recommendations will be taken from the category with this ID.
     */
    public static final StringSetting recommendedTonesShopId                = new StringSetting("recommendedTones.shopId","");    /** If set, predefined announcement guides are fetched from the following shop ID */
    public static final StringSetting capaPredefinedAnnouncementsShopId     = new StringSetting("capa.predefinedAnnouncements.shopId","");    /** Whether we use the grid view by default */
    public static final BooleanSetting shopShowGridViewByDefault            = new BooleanSetting("shop.showGridViewByDefault",true);    /** Whether to allow flipping between grid view and list view */
    public static final BooleanSetting shopGridViewFlippingEnabled          = new BooleanSetting("shop.gridView.flipping.enabled",true);

    /**
     * This instance is created only so that it joins allSettings; nothing in this class holds it
     * except that list, and storeConfig() still resets it with the others.
     */
    static
    {
        // registered without a field
        new BooleanSetting("capa.hidePopupWhenCallProtectEnabled",false);
    }

    public static final StringSetting specialFlowIgtShopId                  = new StringSetting("specialFlow.igt.shopId","522");
    public static final StringSetting specialFlowIgtPageTitle               = new StringSetting("specialFlow.igt.pageTitle","");
    public static final StringSetting specialFlowIgtPageDescription         = new StringSetting("specialFlow.igt.pageDescription","");
    public static final StringSetting specialFlowIgtPageBackgroundPath      = new StringSetting("specialFlow.igt.pageBackground.path","");
    public static final EnumSetting<BetterNetworkImageScalableView.ImageAlignment> specialFlowIgtPageBackgroundAlignment = new EnumSetting<>("specialFlow.igt.pageBackground.alignment", BetterNetworkImageScalableView.ImageAlignment.CENTER_CENTER);
    public static final StringSetting specialFlowRbtShopId                  = new StringSetting("specialFlow.rbt.shopId","");
    public static final StringSetting specialFlowRbtPageTitle               = new StringSetting("specialFlow.rbt.pageTitle","");
    public static final StringSetting specialFlowRbtPageDescription         = new StringSetting("specialFlow.rbt.pageDescription","");
    public static final StringSetting specialFlowRbtPageBackgroundPath      = new StringSetting("specialFlow.rbt.pageBackground.path","");
    public static final EnumSetting<BetterNetworkImageScalableView.ImageAlignment> specialFlowRbtPageBackgroundAlignment = new EnumSetting<>("specialFlow.rbt.pageBackground.alignment", BetterNetworkImageScalableView.ImageAlignment.CENTER_CENTER);
    public static final StringSetting backgroundNoiseShopId                 = new StringSetting("backgroundNoise.shopId","");
    public static final IntSetting backgroundNoiseTabIndex                  = new IntSetting("backgroundNoise.tabIndex",0);

    public static final IntSetting maxNumberOfCallers      = new IntSetting("max.number.of.callers", 100);
    public static final IntSetting maxNumberOfGroups       = new IntSetting("max.number.of.groups", 20);
    public static final IntSetting maxNumberOfGroupMembers = new IntSetting("max.number.of.group.members", 15);
    public static final IntSetting maxLengthOfGroupName    = new IntSetting("max.length.of.group.name", 50);
    public static final IntSetting maxLengthOfCallerName   = new IntSetting("max.length.of.caller.name",50);
    public static final IntSetting maxNumberOfUgcs         = new IntSetting("max.number.of.ugcs", 10);
    public static final IntSetting maxPlaylistSize         = new IntSetting("max.playlist.size", 1);    /** Home page tiles configuration. Each tiles row has its own section. */
    public static final IntSetting homepageTilesSection1NumColumns          = new IntSetting("homepage.tiles.section1.numColumns", 3);
    public static final IntSetting homepageTilesSection1NumRows             = new IntSetting("homepage.tiles.section1.numRows", 1);
    public static final StringListSetting homepageTilesSection1             = new StringListSetting("homepage.tiles.section1","CALLER_LIST","DEFAULT_SETTINGS","GROUP_LIST");
    /**
     * The entries are plain strings here and are not checked against any tile type in this class,
     * so each name is passed on as written, repeats included.
     */
    public static final StringListSetting homepageTilesSection2             = new StringListSetting("homepage.tiles.section2","CONTACT_PICKER","RECORD_UGC_AND_ASSIGN","RBT_LIBRARY","CONTACT_PICKER","INVITE","KARAOKE","SHOUT_OUT","RECENT_CALLER");
    public static final StringSetting homepagePromotionPopupName                = new StringSetting("homepage.promotionPopup.name","");    /** Allow anonymous browsing on the Home page. */
    public static final BooleanSetting homepageAllowAnonymousBrowsing           = new BooleanSetting("homepage.allowAnonymousBrowsing", false);
    /**
     * An EnumListSetting takes its element type from its first default, so this list needs at
     * least one default value; config names outside CallerTile.TileType are dropped one by one
     * during parsing.
     */
    public static final EnumListSetting<CallerTile.TileType> directAssignIgtPageTileTypes = new EnumListSetting<>("directAssignIgtPage.tileTypes", CallerTile.TileType.DEFAULT_SETTINGS, CallerTile.TileType.RECENT_CALLER, CallerTile.TileType.CONTACT_PICKER);
    public static final EnumListSetting<TutorialHomeFragment.Section> tutorialLayoutOrder = new EnumListSetting<>("tutorial.layout.order", TutorialHomeFragment.Section.CALLER, TutorialHomeFragment.Section.DEFAULT);
    public static final IntSetting tutorialNumberOfCallers                  = new IntSetting("tutorial.number.of.callers", 3);

    public static final DurationSetting volleyTimeoutThreshold              = new DurationSetting("volley.timeout.threshold",10, TimeUnit.SECONDS);
    public static final DurationSetting volleyTimeoutThresholdLong          = new DurationSetting("volley.timeout.threshold.long",30, TimeUnit.SECONDS);
    public static final DurationSetting volleyConnectionTimeout             = new DurationSetting("volley.connection.timeout", 10, TimeUnit.SECONDS);    /** Tone detail page items code list. */
    public static final StringListSetting toneDetailPageEnabledItems        = new StringListSetting("tone.detail.page.enabled.items","MONTHLY","TERMSANDCONDITIONS","STOP","WITHDRAW");    /** Authentication details page items */
    public static final StringListSetting authenticationPageEnabledItems    = new StringListSetting("authentication.page.enabled.items","MONTHLY","TERMSANDCONDITIONS","WITHDRAW");    /** Whether the tone detail page uses purchase options */
    public static final BooleanSetting toneDetailPageUsePurchaseOptions     = new BooleanSetting("tone.detail.page.use.purchase.options", false);    /** Determines the "Set as default" behavior for ToneDetailsFragment */
    /**
     * A config value must match a SetDefaultChoice constant name exactly; any other value makes
     * Enum.valueOf throw, and get() then falls back to ASK.
     */
    public static final EnumSetting<ToneDetailsFragment.SetDefaultChoice> toneDetailPageSetAsDefaultMode = new EnumSetting<>("toneDetailPage.setAsDefaultMode", ToneDetailsFragment.SetDefaultChoice.ASK);    /** The mode of subscription deactivation. */
    public static final EnumSetting<DeactivationMode> subscriptionDeactivationMode = new EnumSetting<>("subscription.deactivation.mode", DeactivationMode.END_OF_PERIOD_DEAD);
    public static final BooleanSetting subscriptionBlockSuspendedUsers      = new BooleanSetting("subscription.block.suspended.users",true);    /** Subscription monthly price. */
    /**
     * The constructor takes no arguments because the key and the 1.49 default are fixed inside
     * PriceSetting.
     */
    public static final PriceSetting subscriptionMonthlyPrice               = new PriceSetting();    /** Maximum number of tones in the library. */
    public static final IntSetting maxTonesInLibrary                        = new IntSetting("max.tones.in.library",100);    /** The key for the TERMS and CONDITIONS text. */
    public static final StringSetting termsTextKey                          = new StringSetting("terms.text.key","terms");    /** The key for the WITHDRAWAL text. */
    public static final StringSetting withdrawalTextKey                     = new StringSetting("withdrawal.text.key","withdrawal");    /** Number of digits in the PIN code. */
    public static final IntSetting pinNumDigits                             = new IntSetting("pin.num.digits",4);    /** Whether to receive SMS and search them for a PIN code. */
    public static final BooleanSetting pinSmsReceiverEnabled                = new BooleanSetting("pin.smsReceiver.enabled", false);    /** On which selection the user gets to the PopUp */
    public static final IntSetting shareTheJoyPopUpThreshold                = new IntSetting("share.the.joy.pop.up.threshold",4);    /** Number of settings changes before the share app pop-up appears. */
    public static final IntSetting shareAppPopUpSettingsChangesThreshold    = new IntSetting("shareApp.popUp.settingsChanges.threshold", 4);
    public static final StringSetting shareAppPopUpShareContent             = new StringSetting("shareApp.popUp.share.content","");    /**
     * Subject of the shared app message.
     */
    public static final StringSetting shareAppPopUpShareSubject             = new StringSetting("shareApp.popUp.share.subject","");    /** Wait time before the preinstall notification. */
    public static final DurationSetting preinstallWaitTimeBeforeNotification                             = new DurationSetting("preinstall.wait.time.before.notification","P14D");    /** Wait time before the preinstall notification when the SIM card cannot be checked. */
    public static final DurationSetting preinstallWaitTimeBeforeNotificationCannotCheckSimCard           = new DurationSetting("preinstall.wait.time.before.notification.cannotCheckSimCard", "P21D");    /** Notice period before content expires. */
    public static final DurationSetting contentExpireNoticePeriod                                        = new DurationSetting("content.expire.notice.period","P5D");    /** Preinstall wait time when there is no subscriber id. */
    public static final DurationSetting preinstallWaitTimeNoSubscriberId                                 = new DurationSetting("preinstall.wait.time.no.subscriber.id","P1D");    /** Notification title. */
    public static final StringSetting preinstallNotificationTitle           = new StringSetting("preinstall.notification.title","");
    public static final StringSetting preinstallNotificationText            = new StringSetting("preinstall.notification.text","");
    public static final StringSetting preinstallNotificationLongText        = new StringSetting("preinstall.notification.long.text","");    /** Expiry time of settings SMS. */
    public static final DurationSetting settingsSmsExpireTime               = new DurationSetting("settings.sms.expire.time",24,TimeUnit.HOURS);    /** Set the landing page URL for shared UGCs. */
    public static final StringSetting ugcShareLandingPageBaseUrl            = new StringSetting("ugc.share.landing.page.base.url",null);

    /**
     * Same as the block above: this setting is registered only so that storeConfig() resets it.
     */
    static
    {
        // registered without a field
        new BooleanSetting("karaoke.show.popup",false);
    }

    /** The key for the terms text (see {@link #termsTextKey}) of the karaoke contest. */
    public static final StringSetting karaokeContestTermsTextKey            = new StringSetting("karaoke.contest.terms.text.key","terms");    /** Scaling info for user-provided karaoke contest images */
    public static final IntSetting karaokeContestUserImageSize              = new IntSetting("karaoke.contest.user.image.size",320);
    public static final IntSetting karaokeContestUserImageQuality           = new IntSetting("karaoke.contest.user.image.quality",90);    /** Base URL and API key for karaoke contest */
    public static final StringSetting karaokeContestBaseUrl                 = new StringSetting("karaoke.contest.base.url",null);
    public static final StringSetting karaokeContestApiKey                  = new StringSetting("karaoke.contest.api.key",null);    /**
     * Set the version for the installTracker to fetch.
     */
    public static final StringSetting installTrackerGeneration              = new StringSetting("installTracker.generation", "0");    /** Partner ID. */
    public static final StringSetting partnerId                             = new StringSetting("partnerId","");    /**
     * The recommended version code of the APK.
     */
    public static final IntSetting recommendedVersionCode                   = new IntSetting("recommended.version.code",0);    /**
     * The minimal version code of the APK.
     */
    public static final IntSetting minimalVersionCode                       = new IntSetting("minimal.version.code",0);
    /** A list of specific version codes for which we must block the user. */
    public static final IntegerListSetting versionCodeForbiddenList         = new IntegerListSetting("versionCode.forbiddenList");    /**
     * The recommended version code of the APK fetched from Huawei store.
     */
    public static final IntSetting recommendedVersionCodeHuawei             = new IntSetting("recommended.version.code.huawei",0);    /**
     * The minimal version code of the APK fetched from Huawei store.
     */
    public static final IntSetting minimalVersionCodeHuawei                 = new IntSetting("minimal.version.code.huawei",0);
    /** A list of specific version codes for which we must block the user when fetched from Huawei store. */
    public static final IntegerListSetting versionCodeForbiddenListHuawei   = new IntegerListSetting("versionCode.forbiddenList.huawei");    /** The name of a quick promotion popup shown during onboarding. */
    public static final StringSetting onboardingQuickPromotionName          = new StringSetting("onboarding.quick.promotion.name","");    /** Whether the notification settings pop-up is enabled. */
    public static final BooleanSetting notificationSettingsPopUpEnabled     = new BooleanSetting("notificationSettings.popUp.enabled",true);

    static
    {
        // registered without a field
        new BooleanSetting("endOfLife.popUp.enabled",false);
        new BooleanSetting("endOfLife.popUp.mandatory",true);
        new BooleanSetting("zendesk.enabled",false);
        new BooleanSetting("settings.alternativeAudio.enabled",false);
    }

    /** Whether to show the previously/currently selected default settings on the ToneDetailsFragment. */
    public static final BooleanSetting toneDetailPageShowDefaultSettingsEnabled = new BooleanSetting("toneDetailPage.showDefaultSettings.enabled", false);    /**
     * Whether recommended tones will be shown in random order.
     */
    public static final BooleanSetting recommendedTonesRandomOrderEnabled   = new BooleanSetting("recommendedTones.randomOrder.enabled", false);






    /** Flattened persistence of the config map */
    private static final String PREFS_KEY = "configPreferences";
    /**
     * storeConfig() saves its write time as a long under this key; getConfigMap() leaves the key
     * out, so it never appears as a config entry.
     */
    private static final String AGE_KEY = "configPreferences.age";

    /** In-memory cache of the persisted prefs - replaced by storeConfig() */
    public static Map<String, String> cachedConfig = null;

    /**
     * Returns the shared, mutable map that every setting reads from. The first call copies each
     * preference except the age entry into a new map, converting values with toString(). Later
     * calls return that same instance until storeConfig() replaces it. RbtPlusApplication.instance
     * must be set before the first call.
     */
    public static Map<String, String> getConfigMap()
    {
        // The map is null only until the first load or store; an empty preference file still
        // produces a non-null, empty map, so the file is read at most once.
        if (cachedConfig == null)
        {
            cachedConfig = new HashMap<>();
            SharedPreferences prefs = RbtPlusApplication.instance.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
            Map<String,?> allEntries = prefs.getAll();
            allEntries.get(AGE_KEY);
            for (Map.Entry<String,?> entry : allEntries.entrySet())
            {
                if (!AGE_KEY.equals(entry.getKey()))
                {
                    // storeConfig() writes every entry other than the age as a string, so for
                    // those entries toString() returns the stored text unchanged.
                    cachedConfig.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        return cachedConfig;
    }

    /**
     * Replace the existing config with the entries of the given config and persist them.
     */
    public static void storeConfig(ConfigModel.ConfigType bufferCache)
    {
        // The map is built fresh so that keys from the previous config don't survive; if the entry
        // list holds the same key twice, the later entry wins.
        Map<String,String> properties = new HashMap<>();
        for (ConfigModel.Entry entry : bufferCache.entries)
        {
            // Each key and value is held either as a String or as a protobuf ByteString; any other
            // type would fail the cast below with a ClassCastException.
            Object rawKey = entry.key;
            String key;
            if (rawKey instanceof String)
            {
                key = (String) rawKey;
            }
            else
            {
                ByteString keyBytes = (ByteString) rawKey;
                // Decoding produces a string even when the bytes are not valid UTF-8, so the map
                // always receives a key; the check below decides only whether the decoded form is
                // written back.
                key = keyBytes.toStringUtf8();
                // cache the decoded string when the bytes are valid UTF-8
                if (keyBytes.isValidUtf8())
                {
                    // Writing the decoded String back into the entry lets later reads take the
                    // String branch; bytes that are not valid UTF-8 stay as a ByteString, so their
                    // original content is kept.
                    entry.key = key;
                }
            }
            Object rawValue = entry.value;
            String value;
            if (rawValue instanceof String)
            {
                value = (String) rawValue;
            }
            else
            {
                ByteString valueBytes = (ByteString) rawValue;
                value = valueBytes.toStringUtf8();
                // Same write-back rule as for the key.
                if (valueBytes.isValidUtf8())
                {
                    entry.value = value;
                }
            }
            properties.put(key, value);
        }

        // The new map is swapped in before the settings are reset, so the next get() on any
        // setting parses from these entries; a setting whose key is absent here returns its
        // default again.
        cachedConfig = properties;

        // Each cached value is dropped, including those of settings registered without a field;
        // values that callers already hold are separate references and do not change.
        for (Object setting : allSettings)
        {
            ((Setting) setting).loaded = false;
        }

        SharedPreferences prefs = RbtPlusApplication.instance.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // Entries from the previous config are dropped so that only the new keys remain.
        edit.clear();
        long now = System.currentTimeMillis();
        // The write time is stored beside the entries under AGE_KEY, which getConfigMap() skips
        // when it reloads.
        edit.putLong(AGE_KEY, now);
        for (Map.Entry<String,String> entry : properties.entrySet())
        {
            edit.putString(entry.getKey(), entry.getValue());
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting a result; cachedConfig is already current at this point.
        edit.apply();
    }


    /**
     * Base class for one typed configuration entry: the key and default are fixed at construction,
     * and loaded together with cachedValue keep the parsed value until storeConfig() clears
     * loaded.
     */
    public static abstract class Setting<T>
    {
        public final String key;
        public final T defaultValue;
        /**
         * False until the first get() and again after each storeConfig(); while it is true, get()
         * returns cachedValue without touching the map.
         */
        public boolean loaded;
        public T cachedValue;

        public Setting(String key, T defaultValue)
        {
            this.key = key;
            this.defaultValue = defaultValue;
            // Registration happens in the constructor, so every instance, with or without a field,
            // is reset by storeConfig(); each construction adds a new entry, even when the key is
            // already registered.
            allSettings.add(this);
        }

        /**
         * Converts the raw string into T; throwing IllegalArgumentException, NumberFormatException
         * included, makes get() use the default instead.
         */
        public abstract T parseValue(String value);

        /**
         * A missing key gives the default. A value that fails to parse also gives the default and
         * is logged only once, because loaded is set either way. Example: if an IntSetting's
         * config holds "ten", Integer.valueOf throws NumberFormatException, get() returns the
         * declared default, and later calls return it without logging again. Exceptions of other
         * types propagate and leave loaded false.
         */
        @SuppressWarnings("unchecked")
        public final T get()
        {
            if(!loaded)
            {
                String valueStr = getConfigMap().get(key);
                if (valueStr == null)
                {
                    cachedValue = defaultValue;
                }
                else
                {
                    try
                    {
                        cachedValue = parseValue(valueStr);
                    }
                    catch(IllegalArgumentException ex)
                    {
                        cachedValue = defaultValue;
                        AppUtils.logError(ex);
                    }
                }

                loaded = true;
            }

            return cachedValue;
        }

        /**
         * Alias of get(); value() below is another.
         */
        public final T getValue()
        {
            return get();
        }

        public final T value()
        {
            return get();
        }

    }

    public static final class BooleanSetting extends Setting<Boolean>
    {
        public BooleanSetting(String key, boolean defaultValue)
        {
            super(key, defaultValue);
        }

        @Override
        public final Boolean parseValue(String value)
        {
            // Boolean.valueOf(String) is true only for "true" in any letter case; "1", "yes" or
            // any other text gives false rather than an error, so once the key is present this
            // setting never falls back to its default.
            return Boolean.valueOf(value);
        }

        /**
         * Unboxing cannot meet null here, because the default is a primitive and parseValue never
         * returns null; isEnabled() relies on the same fact.
         */
        public final boolean getBoolean()
        {
            return super.get();
        }

        public final boolean isEnabled()
        {
            return super.get();
        }
    }
    public static final class StringSetting extends Setting<String>
    {
        public StringSetting(String key, String defaultValue)
        {
            super(key, defaultValue);
        }

        @Override
        public final String parseValue(String value)
        {
            // The value is returned as is: an empty string in the config overrides the default
            // instead of falling back to it, and parsing cannot fail.
            return value;
        }

        public final String getString()
        {
            return super.get();
        }
    }

    public static final class IntSetting extends Setting<Integer>
    {
        public IntSetting(String key, int defaultValue)
        {
            super(key, defaultValue);
        }

        @Override
        public final Integer parseValue(String value)
        {
            // Only an optional sign followed by decimal digits is accepted; "5.0", " 5" or a value
            // outside the int range throws NumberFormatException, and get() returns the default.
            return Integer.valueOf(value);
        }

        public final int getInt()
        {
            return super.get();
        }
    }

    public static final class DurationSetting extends Setting<ExpiryChecker>
    {
        public DurationSetting(String key, String defaultDuration)
        {
            super(key, new ExpiryChecker(defaultDuration));
        }

        @Override
        public final ExpiryChecker parseValue(String value)
        {
            // Values that match DURATION_PATTERN go through Long.parseLong as a count of
            // milliseconds; every other value is handed to ExpiryChecker's String constructor, the
            // one used for string defaults such as "P10D". A NumberFormatException from parseLong
            // reaches get(), which then uses the default.
            if (ExpiryChecker.DURATION_PATTERN.matcher(value).matches())
            {
                long durationMs = Long.parseLong(value);
                return new ExpiryChecker(durationMs);
            }
            else
            {
                return new ExpiryChecker(value);
            }
        }

        public DurationSetting(String key, int defaultDuration, TimeUnit unit)
        {
            // unit.toMillis converts the default up front: for example, 24 HOURS gives 86,400,000
            // ms and 10 SECONDS gives 10,000 ms.
            super(key, new ExpiryChecker(unit.toMillis(defaultDuration)));
        }

        public final ExpiryChecker getDuration()
        {
            return super.get();
        }
    }

    public static final class PriceSetting extends Setting<Double>
    {
        public PriceSetting()
        {
            super("subscription.monthly.price", 1.49);
        }

        @Override
        public final Double parseValue(String value)
        {
            // Double.valueOf accepts decimal text such as "1.99"; text it cannot parse throws
            // NumberFormatException, and get() returns 1.49.
            return Double.valueOf(value);
        }
    }

    public static final class EnumSetting<T extends Enum<T>> extends Setting<T> {
        public final Class<T> enumType;
        public EnumSetting(String key, T defaultValue) {
            super(key, defaultValue);
            // getDeclaringClass() gives the enum type even for a constant with its own class body,
            // where getClass() would give an anonymous subclass; a null default throws here.
            this.enumType = defaultValue.getDeclaringClass();
        }
        @Override
        public final T parseValue(String value) {
            // Names must match a constant exactly, including case; an unknown name throws
            // IllegalArgumentException, and get() returns the default.
            return Enum.valueOf(enumType, value);
        }

        public final T getMode() {
            return get();
        }
    }

    public static abstract class ListSetting<T> extends Setting<List<T>> {
        public ListSetting(String key, T[] defaultValue)
        {
            // The default array becomes a read-only list: empty for no elements, a singleton for
            // one, otherwise an unmodifiable view over the array, so callers cannot alter the
            // shared default.
            super(key, defaultValue.length == 0 ? Collections.<T>emptyList() : defaultValue.length == 1 ? Collections.singletonList(defaultValue[0]) : Collections.unmodifiableList(Arrays.asList(defaultValue)));
        }

        public abstract T parseElement(String value);

        public final List<T> getList()
        {
            return get();
        }

        @Override
        public final List<T> parseValue(String value)
        {
            // A value that is present but empty gives an empty list, not the default, so the
            // config can clear a list on purpose.
            if (value.isEmpty())
            {
                return Collections.emptyList();
            }
            else
            {
                // Elements are separated by semicolons; String.split drops trailing empty strings
                // but keeps inner ones, so "A;;B;" gives "A", "", "B".
                String[] entries = value.split(";");
                ArrayList<T> list = new ArrayList<>(entries.length);
                for (String entry : entries)
                {
                    // An element that fails to parse is logged and skipped instead of failing the
                    // whole list: for an IntegerListSetting, "1;x;3" gives [1, 3].
                    try
                    {
                        list.add(parseElement(entry));
                    }
                    catch (IllegalArgumentException ex)
                    {
                        AppUtils.logError(ex);
                    }
                }
                // The list is wrapped as read-only because the cached instance is shared by every
                // caller of get().
                return Collections.unmodifiableList(list);
            }
        }
    }

    public static final class StringListSetting extends ListSetting<String>
    {
        public StringListSetting(String key, String... defaultValue)
        {
            super(key, defaultValue);
        }

        @Override
        public final String parseElement(String value)
        {
            // Elements are kept verbatim, empty ones and surrounding spaces included.
            return value;
        }
    }
    public static final class IntegerListSetting extends ListSetting<Integer>
    {
        public IntegerListSetting(String key, Integer... defaultValue)
        {
            super(key, defaultValue);
        }

        @Override
        public final Integer parseElement(String value)
        {
            // Integer.valueOf rejects an empty string, so the empty element in "1;;2" is logged
            // and dropped.
            return Integer.valueOf(value);
        }
    }
    public static final class EnumListSetting<T extends Enum<T>> extends ListSetting<T> {
        public final Class<T> enumType;
        @SafeVarargs
        public EnumListSetting(String key, T... defaultValue) {
            super(key, defaultValue);
            // The enum type is read from the first default, so at least one default is required;
            // with none, defaultValue[0] throws while the field is being initialized.
            this.enumType = defaultValue[0].getDeclaringClass();
        }
        @Override
        public final T parseElement(String value) {
            // An unknown name here drops only that element, whereas EnumSetting falls back to its
            // whole default.
            return Enum.valueOf(enumType, value);
        }
    }
}
