package com.altarel.mobile.android.rbtplus.ui;

import android.os.Handler;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.android.volley.Response;
import unnamed.ImageRequest;
import com.android.volley.VolleyError;
import unnamed.SettingsProto;
import unnamed.ShopProto;

public final class ToneSelectionManager {

    /**
     * Null until the first successful fetch; every mutator below starts from this value and
     * replaces it with a newly built config.
     */
    public static SettingsProto.ServiceConfig currentSettings;

    public static ShopProto.Product pendingTone;

    /**
     * One shared builder reused by all mutators; every mutator resets it first so fields from a
     * previous edit do not leak into the next one.
     */
    public static final SettingsProto.ServiceConfig.Builder builder = new SettingsProto.ServiceConfig.Builder();

    /**
     * Gets the current settings, or fetches them from the server if they are not available yet.
     *
     * @param onResponse A callback for receiving notification when valid settings are available.
     * @param onError A callback for receiving notification of errors during the server request.
     */
    public static void fetchCurrentSettings(final Response.Listener<SettingsProto.ServiceConfig> onResponse,
                                            final Response.ErrorListener onError) {
        if (currentSettings == null) {
            // fetch the configured tone (or the default tone); the settings are built from it once it arrives
            final ResultRelay relay = new ResultRelay(onResponse, onError);
            final AppConfig.StringSetting omfToneId = AppConfig.omfToneId;
            // An empty configured tone id falls back to the default vcode.
            final String omfUrl = ServerUrls.productUrl(TextUtils.isEmpty(omfToneId.getString()) ?
                    AppConfig.defaultVcode.getString() : omfToneId.getString());

            RbtPlusApplication.instance.enqueue(new ImageRequest<>(0, omfUrl, new ShopProto.Product.Builder(),
                    relay, relay));
        } else {
            // let the caller know that the data is already available
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    onResponse.onResponse(currentSettings);
                }
            });
        }
    }

    /**
     * Replaces the current settings with fresh active settings using the given tone.
     *
     * @param tone   The activated tone.
     */
    public static void setActiveTone(final ShopProto.Product tone) {
        // Starts from empty fields rather than merging, so any earlier rules and lists are
        // discarded.
        builder.resetFields();
        builder.setState(SettingsProto.ServiceConfig.ServiceState.ACTIVE);
        builder.setActive(true);
        builder.setEnabled(false);
        builder.weekdaySchedule_ = singleToneList(tone);
        // Marks the tones field as present; bit 4 is the same bit addTone sets after replacing
        // tones_.
        builder.bitField0_ |= 4;

        builder.setSchedule(buildDefaultRequest(tone.getArtist(), null));

        currentSettings = builder.build();
    }

    /**
     * Sets the selected tone for this profile.
     *
     * @param tone   The selected tone.
     */
    public static void setSelectedTone(final ShopProto.Product tone) {
        // only modify the active tone, we don't care about anything else
        builder.resetFields();
        // Dereferences currentSettings, so this must only be called after the settings have been
        // fetched or set.
        builder.mergeFrom(currentSettings);
        builder.schedule_ = singleToneList(tone);
        // Marks the activeTones field as present so the new list takes effect.
        builder.bitField0_ |= 8;

        currentSettings = builder.build();
    }

    /**
     * Sets the tone list to the given product followed by the current default tone.
     *
     * @param product          The product to be added.
     */
    public static void addTone(final ShopProto.Product product) {
        // first, get the default tone
        final ShopProto.ProductList tones = currentSettings.weekdaySchedule_;
        // The last entry of the tone list is taken as the default tone; an empty list throws here.
        final ShopProto.Product defaultTone = tones.products_.get(tones.getProductsCount() - 1);

        builder.resetFields();
        builder.mergeFrom(currentSettings);

        final ShopProto.ProductList.Builder toneList = new ShopProto.ProductList.Builder();
        toneList.addProducts(product);
        toneList.addProducts(defaultTone);
        toneList.setTotalCount(2);

        builder.weekdaySchedule_ = toneList.build();
        builder.bitField0_ |= 4;

        currentSettings = builder.build();
    }

    /**
     * Sets the caller rule for this profile, replacing any existing rules.
     *
     * @param name         The nickname of the caller.
     * @param profileNumber  The caller's MSISDN (formatted phone number).
     * @param repeatRule The repeat rule that should be created along with this caller rule.
     * @param toneId               The unique id of the product to use for the selected caller.
     */
    public static void addCallerRequest(final String name, final String profileNumber, final String repeatRule,
                                        final String toneId) {
        final ShopProto.Product selectedTone = findTone(toneId);

        // populate the builder with the entire set of current settings
        builder.resetFields();
        builder.mergeFrom(currentSettings);

        // replace the tone list with the tone selected for the caller rule
        applyToneToBuilder(builder, selectedTone);

        builder.clearRules();

        // create the caller rule
        final SettingsProto.InfoSetting.Builder ruleBuilder = new SettingsProto.InfoSetting.Builder();
        // The repeat rule string is passed as the vcode, so it may be "SHUFFLE", a ';'-separated
        // playlist, or a single vcode.
        ruleBuilder.setting_ = buildRequest("caller", name, repeatRule, selectedTone);
        ruleBuilder.bitField0_ |= 2;

        final SettingsProto.NameEntry.Builder entryBuilder = new SettingsProto.NameEntry.Builder();
        entryBuilder.bitField0_ |= 2;
        entryBuilder.name_ = name;
        // A null number throws before it is stored in the entry.
        Objects.requireNonNull(profileNumber);
        entryBuilder.bitField0_ |= 1;
        entryBuilder.value_ = profileNumber;

        ruleBuilder.info_ = entryBuilder.build();
        ruleBuilder.bitField0_ |= 1;
        final SettingsProto.InfoSetting rule = ruleBuilder.build();

        // Rules live either in the plain list or in the nested builder, whichever is active, so
        // the rule must be added through the matching one.
        if (builder.groupsBuilder_ == null) {
            builder.ensureGroupsIsMutable();
            builder.groups_.add(rule);
        } else {
            builder.groupsBuilder_.addMessage(rule);
        }

        final ShopProto.ProductList tones = currentSettings.weekdaySchedule_;
        // As in addTone, the default tone is the last entry of the existing tone list and must not
        // be empty.
        final ShopProto.Product defaultTone = tones.getProducts(tones.getProductsCount() - 1);
        final SettingsProto.DeviceStatus defaultSetting = buildDefaultRequest(defaultTone.getArtist(), null);

        // and finally, update the default tone as well
        builder.setSchedule(defaultSetting);

        // set the current setting
        currentSettings = builder.build();
    }

    /**
     * Sets the default rule for this profile, replacing any existing rules.
     *
     * @param vcode   The Vcode of the default tone.
     * @param toneId  The unique id of the default tone.
     */
    public static void updateRequest(final String vcode, final String toneId) {
        // The product may be null; applyToneToBuilder then clears the tone list and
        // buildDefaultRequest leaves the note unset.
        final ShopProto.Product product = findTone(toneId);

        builder.resetFields();
        builder.mergeFrom(currentSettings);

        applyToneToBuilder(builder, product);

        builder.clearRules();

        builder.setSchedule(buildDefaultRequest(vcode, product));

        currentSettings = builder.build();
    }

    /**
     * Finds the pending tone or a tone from the current settings by its id.
     *
     * @param toneId  The unique id of the tone.
     *
     * @return The Product matching the given id if found, or {@code null} otherwise.
     */
    public static ShopProto.Product findTone(final String toneId) {
        final ShopProto.Product p;
        // An empty id always yields null.
        if (TextUtils.isEmpty(toneId)) {
            p = null;
        } else if ((pendingTone != null) && (pendingTone.getArtist().equals(toneId))) {
            // first match with the tone that is pending
            p = pendingTone;
        } else {
            ShopProto.Product e = null;

            // check the first entry of the primary list
            final ShopProto.ProductList toneList = currentSettings.weekdaySchedule_;
            // Only the first entry of each list is compared with the id; any later entries are
            // never matched.
            if (toneList.getProductsCount() >= 1) {
                e = toneList.getProducts(0);
                if (!e.getArtist().equals(toneId)) {
                    e = null;
                }
            }

            // then the first entry of the secondary list
            if (e == null) {
                final ShopProto.ProductList tones = currentSettings.schedule_;
                if (tones.getProductsCount() >= 1) {
                    e = tones.getProducts(0);
                    if (!e.getArtist().equals(toneId)) {
                        e = null;
                    }
                }
            }

            // was a tone found using the given key?
            p = e;
        }

        return p;
    }

    /**
     * Builds a new request from the given arguments, including the user selected Vcode for the rule.
     *
     * @param profileName The alias for the device status.
     * @param ruleName The label for the device status.
     * @param selectedVcode The Vcode contents for the nested RepeatSetting object.
     * @param selectedTone The (optional) tone to associate with this device status.
     * @return The built DeviceStatus object.
     */
    public static SettingsProto.DeviceStatus buildRequest(final String profileName, final String ruleName,
                                             final String selectedVcode, final ShopProto.Product selectedTone) {
        final SettingsProto.DeviceStatus.Builder dialBuilder = new SettingsProto.DeviceStatus.Builder();
        // Each field value is paired with its presence bit: note 4, alias 8, label 1.
        dialBuilder.bitField0_ |= 4;
        dialBuilder.note_ = profileName;

        Objects.requireNonNull(ruleName);
        dialBuilder.bitField0_ |= 8;
        dialBuilder.alias_ = ruleName;
        if (selectedTone != null) {
            final String toneKey = selectedTone.getArtist();
            Objects.requireNonNull(toneKey);
            dialBuilder.bitField0_ |= 1;
            dialBuilder.label_ = toneKey;
        }

        final SettingsProto.RepeatSetting.Builder settings = new SettingsProto.RepeatSetting.Builder();
        // The vcode decides the playback mode: "SHUFFLE", a list split on ';' for a playlist, or a
        // single name that is STANDARD when it equals the default vcode and TONE otherwise. A null
        // vcode throws here.
        if (selectedVcode.equals("SHUFFLE")) {
            settings.setMode(SettingsProto.RepeatSetting.PlaybackMode.SHUFFLE);
        } else if (selectedVcode.indexOf(';') >= 0) {
            // found a delimiter, so this is a playlist
            settings.setMode(SettingsProto.RepeatSetting.PlaybackMode.PLAYLIST);
            // For example "a;b" gives the names [a, b]; empty pieces in the middle are kept, but
            // trailing ones are dropped by split.
            final List<String> names = Arrays.asList(selectedVcode.split(";"));
            settings.ensureNamesIsMutable();
            settings.name_.addAll(names);
        } else {
            settings.ensureNamesIsMutable();
            settings.name_.add(selectedVcode);
            settings.setMode(selectedVcode.equals(AppConfig.defaultVcode.getString())
                    ? SettingsProto.RepeatSetting.PlaybackMode.STANDARD
                    : SettingsProto.RepeatSetting.PlaybackMode.TONE);
        }

        dialBuilder.setDetail(settings.build());

        return dialBuilder.build();
    }

    /**
     * Builds a request with the "default" alias and label.
     */
    public static SettingsProto.DeviceStatus buildDefaultRequest(final String selectedVcode,
                                                                 final ShopProto.Product selectedTone) {
        return buildRequest("default", "default", selectedVcode, selectedTone);
    }

    /**
     * Applies the given selected tone to the tone list of the builder. If there is no selected tone, or it is
     * UGC-enabled, the tone list is reset.
     *
     * @param builder      The ServiceConfig builder that should have its tones updated.
     * @param selectedTone The product to apply on the builder.
     */
    public static void applyToneToBuilder(final SettingsProto.ServiceConfig.Builder builder,
                                          final ShopProto.Product selectedTone) {
        // Tones with ugcEnabled set are not stored in the tone list, the same as when no tone is
        // given.
        if ((selectedTone == null) || (selectedTone.enabled_)) {
            if (builder.fallbackScheduleBuilder_ == null) {
                builder.fallbackSchedule_ = ShopProto.ProductList.DEFAULT_INSTANCE;
            } else {
                builder.fallbackScheduleBuilder_.clear();
            }

            // drop the bit from the set to drop the tone list message field
            builder.bitField0_ &= ~0x800;
        } else {
            final ShopProto.ProductList tones = singleToneList(selectedTone);

            if (builder.fallbackScheduleBuilder_ == null) {
                builder.fallbackSchedule_ = tones;
            } else {
                builder.fallbackScheduleBuilder_.setMessage(tones);
            }

            // by setting this bit, the toneList field will be serialized to the bytestream
            builder.bitField0_ |= 0x800;
        }
    }

    /**
     * Builds a tone list that contains the single given tone.
     *
     * @param selectedTone The tone to add as the only element of the list.
     * @return The tone list with the single tone populated.
     */
    public static ShopProto.ProductList singleToneList(final ShopProto.Product selectedTone) {
        final ShopProto.ProductList.Builder listBuilder = new ShopProto.ProductList.Builder();
        listBuilder.addProducts(selectedTone);
        listBuilder.setTotalCount(1);
        return listBuilder.build();
    }

    /**
     * Receives the fetched tone, builds the current settings from it if none exist yet, and passes the settings
     * (or the error) on to the caller.
     */
    public static final class ResultRelay implements Response.Listener<ShopProto.Product>, Response.ErrorListener {
        public final Response.Listener<SettingsProto.ServiceConfig> responseCallback;
        public final Response.ErrorListener errorCallback;

        public ResultRelay(final Response.Listener<SettingsProto.ServiceConfig> onResponse,
                           final Response.ErrorListener onError) {
            responseCallback = onResponse;
            errorCallback = onError;
        }

        @Override
        public final void onResponse(final ShopProto.Product product) {
            // The fetched tone is only used when no settings exist yet; if settings appeared in
            // the meantime, those are passed on unchanged.
            if (currentSettings == null) {
                // the fetched tone becomes the active tone
                setActiveTone(product);
            }

            responseCallback.onResponse(currentSettings);
        }

        @Override
        public final void onErrorResponse(final VolleyError error) {
            errorCallback.onErrorResponse(error);
        }
    }

}
