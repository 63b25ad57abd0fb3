/*
 * Shows one tone with its price and buy controls, and runs its purchase. onDataChanged fetches the
 * subscriber profile and the product when they are missing. Once both are present, onDataLoaded
 * fetches or builds the purchase options, and updateBuyViews shows either price text or the reason
 * the tone can't be bought. A buy click goes to the subscribe flow, to ForceActiveUserActivity,
 * or, after optional package and set-as-default dialogs, to buyTone. The static helpers find this
 * fragment by the tag "ShowToneFragment", so it must be added under that tag.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;
import com.altarel.mobile.android.rbtplus.ui.ToneSelectionManager;

import de.tmobile.android.app.rbt.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import com.android.volley.Response;
import unnamed.EventLoader;
import com.google.protobuf.ExtensionRegistry;
import unnamed.FragmentCallback;
import unnamed.FragmentErrorCallback;
import unnamed.ImageRequest;
import unnamed.LinkableText;
import unnamed.BaseListAdapter;
import unnamed.OnboardingFragment;
import unnamed.ProfileRequestCallback;
import unnamed.ProfileSettingsProto;
import unnamed.PurchaseErrorRunnable;
import unnamed.PurchaseOptionsAdapter;
import unnamed.PurchaseReason;
import unnamed.QueueTask;
import unnamed.RequestCallback;
import com.android.volley.VolleyError;
import unnamed.SettingsProto;
import unnamed.ShopProto;
import unnamed.SubscriptionProto;
import unnamed.Tracker;
import unnamed.ToneListItemHolder;

public class ToneDetailsFragment extends OnboardingFragment implements View
        .OnClickListener, LinkableText.OnLinkClickListener {
    /**
     * These views are hidden together while the app is in the subscribe flow; otherwise only
     * text_terms gets linkable text.
     */
    public static final int[] termsTextIds = {
            R.id.txt_buy_terms_heading,
            R.id.text_terms};

    /**
     * A null value means the profile still has to be fetched; a reload in onDataChanged sets it
     * back to null.
     */
    public SettingsProto.ServiceConfig subscription;

    /**
     * Read from the "tone" argument bytes in onCreate when present; otherwise onDataChanged
     * requests it by the toneId argument.
     */
    public ShopProto.Product tone;

    public ToneListItemHolder toneInfoView;

    public View rootView;

    /**
     * Either fetched from getPurchaseOptions or built locally from the product price in
     * onDataLoaded. It is needed only while creditPurchaseEnabled is true.
     */
    public SubscriptionProto.Tone purchaseOptions;
    /**
     * Fixed in onCreate: true only outside the subscribe flow and when
     * toneDetailPageUsePurchaseOptions is on.
     */
    public boolean creditPurchaseEnabled;

    /**
     * Set by updateBuyViews when the credit price text is displayed. buyTone sends it as
     * isCreditPurchase, so the request matches what the page showed.
     */
    public boolean creditPriceShown;

    /**
     * Maps the error code's ordinal to a popup message. Ordinals 1, 2 and 11 to 15 have their own
     * text; any other ordinal, such as 0 or 3 to 10, returns defaultMessage.
     */
    public static int getBuyErrorMessage(ProfileSettingsProto.Response responsePayload,
                                         int defaultMessage) {
        // switch over the ordinal of the response error code
        switch (responsePayload.errorCode.ordinal()) {
            case 1:
                return R.string.tone_details_buy_error_out_of_credit_popup_message;
            case 2:
                return R.string.tone_details_buy_error_barred_popup_message;
            case 11:
                return R.string.tone_details_buy_error_not_allowed_with_initial_credits_popup_message;
            case 12:
                return R.string.tone_details_buy_error_amount_exceeds_limit_popup_message;
            case 13:
                return R.string.tone_details_buy_error_barred_for_mobile_purchase_popup_message;
            case 14:
                return R.string.tone_details_buy_error_account_suspended_popup_message;
            case 15:
                return R.string.tone_details_buy_error_msisdn_not_active_popup_message;
            default:
                return defaultMessage;
        }
    }

    /**
     * Builds the form parameters from the fragment found by tag and sends the purchase URL through
     * SettingsCache with the long Volley timeout. It then shows loading until PurchaseCallback
     * answers. source is sent only when the source argument is set, and sourceInfo only when both
     * are set.
     */
    public static void buyTone(FragmentManager fragmentManager, String packageId, boolean setAsDefault) {
        ToneDetailsFragment fragment =
                (ToneDetailsFragment) fragmentManager.findFragmentByTag("ShowToneFragment");
        // Throws NullPointerException when no fragment is registered under that tag.
        Objects.requireNonNull(fragment);

        Map<String, String> params = new HashMap<>();
        params.put("rbtId", fragment.tone.getArtist());
        params.put("isCreditPurchase", String.valueOf(fragment.creditPriceShown));
        params.put("setAsDefault", String.valueOf(setAsDefault));
        PurchaseReason source = (PurchaseReason) fragment.getArguments().getSerializable("source");
        if (source != null) {
            params.put("source", source.value);
            String sourceInfo = fragment.getArguments().getString("sourceInfo");
            if (sourceInfo != null) {
                params.put("sourceInfo", sourceInfo);
            }
        }
        // A null packageId, as passed by onClick and by packages with no credits, leaves the
        // parameter out; so does an empty one.
        if (!TextUtils.isEmpty(packageId)) {
            params.put("packageId", packageId);
        }
        // Inner-class instance, so the callback can reach this fragment's tone, views and tracker
        // params. It serves as the success listener and, wrapped by RequestCallback, as the error
        // listener.
        PurchaseCallback callback = fragment.new PurchaseCallback(setAsDefault, packageId);
        Response.ErrorListener errorListener = RequestCallback.of(fragment.requestContext, callback);
        String url = ServerUrls.baseUrl + "/authenticated/purchase";
        SettingsCache.INSTANCE.sendRequest(url, errorListener, callback, params, null,
                AppConfig.volleyTimeoutThresholdLong.get().value);
        fragment.showLoading();
    }

    /**
     * The set-as-default mode comes from config. Ordinal 1 always sets the tone as default and
     * ordinal 2 never does. Any other ordinal asks the user in SetAsDefaultDialogFragment, whose
     * buttons call buyTone themselves, so that path returns without buying.
     */
    public static void startPurchase(FragmentManager fragmentManager, String packageId) {
        boolean setAsDefault;
        // switch over the ordinal of the configured set-as-default mode
        switch (AppConfig.toneDetailPageSetAsDefaultMode.getMode().ordinal()) {
            case 1:
                setAsDefault = true;
                break;
            case 2:
                setAsDefault = false;
                break;
            default:
                Bundle args = new Bundle();
                // The package id travels in the dialog arguments so that either button can pass it
                // on; it may be null.
                args.putString("selectedPackageId", packageId);
                ConfirmDialogFragment.PopupBuilder builder =
                        ConfirmDialogFragment.builderWithArgs(args);
                builder.setPageNameId2(R.string.tracker_tone_purchase_set_as_default_popup);
                builder.setTitleId2(R.string.tone_details_set_default_popup_title);
                builder.setMessageId2(R.string.tone_details_set_default_popup_message);
                builder.setNegativeButton(ConfirmDialogFragment.DialogButton.SUBCLASS,
                        R.string.tone_details_set_default_popup_no_button);
                builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS,
                        R.string.tone_details_set_default_popup_yes_button);

                SetAsDefaultDialogFragment fragment = new SetAsDefaultDialogFragment();
                builder.applyTo(fragment);
                fragment.show(fragmentManager, "setAsDefaultAlertFragment");
                return;
        }
        buyTone(fragmentManager, packageId, setAsDefault);
    }

    /**
     * rootView is stored here because updateBuyViews looks up every buy view through it, so this
     * must run before that method touches views.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_show_tone, container, false);

        toneInfoView = new ToneListItemHolder(view, null);

        view.findViewById(R.id.btn_buy).setOnClickListener(this);

        TextView termsText = (TextView) view.findViewById(R.id.text_terms);
        if (RbtPlusApplication.instance.isSubscribing()) {
            for (int i : termsTextIds) {
                view.findViewById(i).setVisibility(View.GONE);
            }
        } else {
            // Links in the terms text are routed to onLinkClick on this fragment.
            AppUtils.setLinkableText(termsText, false,
                    AppConfig.toneDetailPageEnabledItems,
                    this);
        }

        rootView = view;

        return view;
    }

    @Override
    public final void onDataChanged(boolean reload) {
        if (reload) {
            subscription = null;
            purchaseOptions = null;
        }
        // When creditPurchaseEnabled is false, a null purchaseOptions counts as complete and does
        // not force a load.
        if (subscription != null && tone != null &&
                (purchaseOptions != null || !creditPurchaseEnabled)) {
            return;
        }
        showLoading();
        BaseFragment.DetachableCallback callback =
                new BaseFragment.DetachableCallback(this);
        if (subscription == null) {
            EventLoader loader = new EventLoader(this, callback, 2);
            CallerUtils.fetchProfile(loader,
                    new ProfileRequestCallback(loader, callback));
        }
        if (tone == null) {
            // The product is requested by the toneId argument, and the response is built into a
            // Product builder.
            String url = ServerUrls.productUrl(getArguments().getString("toneId"));
            ShopProto.Product proto = ShopProto.Product.getDefaultInstance();
            ShopProto.Product.Builder builder = new ShopProto.Product.Builder();
            QueueTask errorCallback = new QueueTask(this, 9);
            ImageRequest request = new ImageRequest(0, url, builder, callback, errorCallback);
            RbtPlusApplication.instance.enqueue(request);
        }
        onDataLoaded();
    }

    /** The page's load (on show, and with reload after an error) is onDataChanged. */
    @Override
    public final void loadData(boolean allowReload) {
        onDataChanged(allowReload);
    }

    /**
     * Returns until both profile and product are present. Then, if the tracker flag armed in
     * onCreate is set, it clears the flag and records the page view when the fragment is resumed,
     * so the view is counted once. After that it obtains purchase options when they are needed and
     * draws the buy area.
     */
    public final void onDataLoaded() {
        if (subscription == null || tone == null) {
            return;
        }

        if (Tracker.getInstance().isEnabled()) {
            Tracker.getInstance().enabled = false;
            if (isResumed()) {
                Tracker tracker = Tracker.getInstance();
                getActivity();
                tracker.trackPageView(getTrackerPageName(), getTrackerParams());
            }
        }

        if (purchaseOptions == null && creditPurchaseEnabled) {
            String toneId = tone.getArtist();
            // When canDeleteProfile holds, the options come from the server, and the drawing
            // continues when that response arrives. Otherwise they are built at once from the tone
            // id and the product price, with credits left unset.
            if (CallerUtils.canDeleteProfile(subscription)) {
                FragmentErrorCallback errorCallback = new FragmentErrorCallback(this, 12);
                // The tone id becomes a query parameter, so it is URL-encoded.
                String url = ServerUrls.baseUrl + ("/authenticated/getPurchaseOptions" +
                        "?rbtId=" + ServerUrls.encodeParam(toneId));
                SubscriptionProto.Tone proto = SubscriptionProto.Tone.getDefaultInstance();
                SubscriptionProto.Tone.ToneBuilder builder = new SubscriptionProto.Tone.ToneBuilder();
                FragmentCallback callback = new FragmentCallback(this, 7);
                ImageRequest request = new ImageRequest(0, url, builder, errorCallback, callback);
                RbtPlusApplication.instance.enqueue(request);
            } else {
                SubscriptionProto.Tone proto = SubscriptionProto.Tone.getDefaultInstance();
                SubscriptionProto.Tone.ToneBuilder builder = new SubscriptionProto.Tone.ToneBuilder();
                builder.setToneId(Objects.requireNonNull(toneId));
                if (tone.hasPrice()) {
                    builder.setPrice(tone.price_);
                }
                purchaseOptions = builder.build();
                updateBuyViews();
            }
        } else {
            updateBuyViews();
        }
    }

    /** Shows the tone and its price once the profile is there; asks for the purchase options first where they are used. */
    public final void refreshPurchaseOptions() {
        onDataLoaded();
    }

    /** The page that tracking reports a purchase failure for. */
    public final android.app.Activity getTrackingContext() {
        return getActivity();
    }

    /** After a purchase error popup the details are shown again for another try. */
    public final void onNeutralClick() {
        showError();
    }

    /**
     * Chooses between a buy button with price text and a message explaining why the tone can't be
     * bought. It records in creditPriceShown whether the credit price was offered. startExpiration
     * runs even when the fragment is not added, but views are touched only while it is.
     */
    public final void updateBuyViews() {
        startExpiration();
        if (!isAdded()) {
            return;
        }

        toneInfoView.bind(tone, 0);
        Button buyButton = (Button) rootView.findViewById(R.id.btn_buy);
        TextView noBuyText = (TextView) rootView.findViewById(R.id.txt_buy_not_available);
        TextView buyText = (TextView) rootView.findViewById(R.id.txt_buy_price);
        TextView buyCreditHint = (TextView) rootView.findViewById(R.id.txt_buy_credit_hint);
        buyCreditHint.setVisibility(View.GONE);

        // Reset on every redraw, so a stale credit flag never reaches buyTone.
        creditPriceShown = false;
        ShopProto.Product libraryTone;
        // The tone counts as already owned when the subscription is not active and the weekday
        // schedule holds a product with the same id. That product must also have no expire date,
        // or the time that contentExpireNoticePeriod derives from its expire date must still be
        // later than now.
        boolean alreadyInLib = !subscription.active_
                && (libraryTone = CallerUtils.findSettingByName(subscription.weekdaySchedule_.products_, tone.getArtist())) != null
                && (!libraryTone.hasExpireDate()
                        || AppConfig.contentExpireNoticePeriod.get().applyTo(libraryTone.expireDate_, true)
                                > System.currentTimeMillis());

        CharSequence priceText = null;
        // -1 marks that no price is known. It stays at -1 when neither the options nor the product
        // carry a price.
        float price = -1.0F;
        CharSequence disabledMessage;
        // Checks run in order: already in library (outside the subscribe flow), then library full,
        // then awaiting activation, then the price checks.
        if (alreadyInLib && !RbtPlusApplication.instance.isSubscribing()) {
            disabledMessage = getText(R.string.tone_details_buy_already_in_library);
        } else {
            // The library is full when the count reaches the maximum: with a maximum of 10 and 10
            // products, the library-full message is shown.
            if (subscription.weekdaySchedule_.getProductsCount() >= AppConfig.maxTonesInLibrary.get()) {
                disabledMessage = getString(R.string.tone_details_buy_library_full,
                        AppConfig.maxTonesInLibrary.get());
            } else if (subscription.state_ == SettingsProto.ServiceConfig.ServiceState.AWAITING_ACTIVATION) {
                disabledMessage = getString(R.string.tone_details_buy_not_available_awaiting_activation);
            } else {
                int credits;
                // Without options, credits come from the profile's priority_ field, and only when
                // the product has a price. With options, their price and availableCredits are
                // used.
                if (purchaseOptions == null) {
                    if (tone.hasPrice()) {
                        price = tone.price_;
                        credits = subscription.priority_;
                    } else {
                        credits = 0;
                    }
                } else {
                    if (purchaseOptions.hasPrice()) {
                        price = purchaseOptions.price;
                    }
                    credits = purchaseOptions.availableCredits;
                }

                // Credits take precedence unless the price is exactly 0. For example, price 1.99
                // with 3 credits shows the credit text and the hint for 3 credits. Price 0 with 3
                // credits falls through to the regular price format.
                if (credits > 0 && price != 0) {
                    creditPriceShown = true;
                    priceText = getText(R.string.tone_details_credit_price_text);
                    buyCreditHint.setVisibility(View.VISIBLE);
                    buyCreditHint.setText(getResources().getQuantityString(
                            R.plurals.tone_details_credit_hint, credits, credits));
                    disabledMessage = null;
                } else if (price >= 0) {
                    priceText = getString(R.string.common_tone_price_format, price);
                    disabledMessage = null;
                } else {
                    disabledMessage = getString(R.string.tone_details_buy_not_available);
                }
            }
        }

        // A null priceText means a disabled message was chosen, so the button and price are hidden
        // and the message is shown.
        if (priceText == null) {
            buyButton.setVisibility(View.GONE);
            buyText.setVisibility(View.GONE);
            noBuyText.setText(disabledMessage);
            noBuyText.setVisibility(View.VISIBLE);
        } else {
            if (RbtPlusApplication.instance.isSubscribing()) {
                buyButton.setText(R.string.tutorial_select_rbt_button);
            } else {
                // Any nonzero price, including the credit case, gets the buy label; only 0 gets
                // the free label.
                buyButton.setText(price != 0 ?
                        R.string.tone_details_buy_button :
                        R.string.tone_details_buy_free_button);
            }
            buyButton.setVisibility(View.VISIBLE);
            buyText.setText(priceText);
            buyText.setVisibility(View.VISIBLE);
            noBuyText.setVisibility(View.GONE);
        }

        TextView contentFirstLabel =
                (TextView)rootView.findViewById(R.id.txt_buy_content_first_heading);
        TextView contentFirstText =
                (TextView)rootView.findViewById(R.id.txt_buy_content_first_text);
        // Uses the same subscription checks as onClick's route to the subscribe flow, without the
        // subscribe-flow check itself.
        if (subscription.active_ || CallerUtils.isNewOrDeactivated(subscription)) {
            contentFirstLabel.setVisibility(View.VISIBLE);
            contentFirstText.setVisibility(View.VISIBLE);
        } else {
            contentFirstLabel.setVisibility(View.GONE);
            contentFirstText.setVisibility(View.GONE);
        }

        showError();
    }

    @Override
    public final Map<String, Object> getTrackerParams() {
        Map<String, Object> params = new HashMap<>();
        if (tone != null) {
            params.put(getString(R.string.tracker_common_param_product_id),
                    tone.getArtist());
            params.put(getString(R.string.tracker_common_param_product_name),
                    tone.getGenreCode());
        }
        PurchaseReason source =
                (PurchaseReason) getArguments().getSerializable("source");
        if (source != null) {
            String sourceInfo = getArguments().getString("sourceInfo");
            params.put(getString(R.string.tracker_common_param_purchase_source),
                    source.value);
            params.put(getString(R.string.tracker_common_param_purchase_source_info),
                    TextUtils.isEmpty(sourceInfo) ? "unavailable" : sourceInfo);
        }
        return params;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the ForceActiveUserActivity launch from onClick. On return the page is
        // invalidated, whatever the result code.
        if (requestCode == 1) {
            invalidate();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_buy) {
            Tracker.getInstance().trackEvent(R.string.tracker_tone_purchase_event);

            BaseActivity activity = (BaseActivity) requireActivity();
            if (RbtPlusApplication.instance.isSubscribing() ||
                    subscription.active_ ||
                    CallerUtils.isNewOrDeactivated(subscription)) {
                ToneSelectionManager.addTone(tone);
                ToneSelectionManager.updateRequest(tone.getArtist(), null);

                Intent intent = SubscribeActivity.createIntent(activity,
                        ToneSelectionManager.currentSettings, "");

                AppUtils.prepareIntent(intent, true, activity, null, null);
                startActivity(intent);
                // The sign-up funnel event is recorded only at the CONTENT_FIRST subscribe step.
                if(RbtPlusApplication.instance.subscribeStep == RbtPlusApplication.SubscribeStep.CONTENT_FIRST) {
                    Tracker.getInstance().trackFunnelEvent(R.string.tracker_onboarding_sign_up_funnel_name, tone.getArtist(), tone.getGenreCode());
                }
                return;
            }
            if (!CallerUtils.canDeleteProfile(subscription)) {
                Intent intent = ForceActiveUserActivity.newIntent(activity);
                AppUtils.prepareIntent(intent, true, activity, null, null);
                startActivityForResult(intent, 1);
                return;
            } else if(getResources().getBoolean(R.bool.demo_mode_active)) {
                Toast.makeText(activity, R.string.demo_app_option_blocked_toast,
                        Toast.LENGTH_LONG).show();
                return;
            }

            if (purchaseOptions != null && !creditPriceShown && purchaseOptions.price > 0) {
                FragmentManager fragmentManager =
                        requireFragmentManager();
                Bundle args = new Bundle();
                // The options travel as protobuf bytes and the price as a float, because dialog
                // arguments hold only bundle values; PurchaseOptionsDialogFragment parses them
                // back.
                args.putByteArray("offeredPackages", purchaseOptions.toByteArray());
                args.putFloat("contentPrice", purchaseOptions.price);
                ConfirmDialogFragment.PopupBuilder builder =
                        ConfirmDialogFragment.builderWithArgs(args);
                builder.setPageNameId2(R.string.tracker_tone_purchase_options_popup);
                builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS,
                        R.string.common_cancel_button);
                builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS,
                        R.string.tone_details_buy_button);

                PurchaseOptionsDialogFragment fragment = new PurchaseOptionsDialogFragment();
                builder.applyTo(fragment);
                fragment.show(fragmentManager, "purchaseOptionAlertFragment");
            } else {
                startPurchase(requireFragmentManager(), null);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // While the app's initialized flag is set, the source becomes PRE_INSTALL_NOTIFICATION and
        // any sourceInfo is dropped. A successful purchase in PurchaseCallback clears that flag.
        if(RbtPlusApplication.instance.initialized) {
            getArguments().putSerializable("source", PurchaseReason.PRE_INSTALL_NOTIFICATION);
            getArguments().remove("sourceInfo");
        }

        byte[] invalidationData = getArguments().getByteArray("tone");
        if (invalidationData != null) {
            tone = CallerUtils.parseSetting(invalidationData);
        }

        creditPurchaseEnabled = !RbtPlusApplication.instance.isSubscribing() && AppConfig.toneDetailPageUsePurchaseOptions.get();
        // Arms the one-time page view that onDataLoaded records; onDestroy clears the flag again.
        Tracker.getInstance().enabled = true;

        showLoading();
    }

    @Override
    public final void onDestroy() {
        Tracker.getInstance().enabled = false;

        super.onDestroy();
    }

    @Override
    public final void onLinkClick(View view, String link) {
        // Link names other than TERMSANDCONDITIONS and WITHDRAW are ignored.
        if ("TERMSANDCONDITIONS".equals(link)) {
            Tracker.getInstance().trackEvent(R.string.tracker_tone_terms_event);
            FaqContentActivity.start(requireActivity(), AppConfig.termsTextKey.get(),
                    getText(R.string.actionbar_terms_title));
        } else if ("WITHDRAW".equals(link)) {
            Tracker.getInstance().trackEvent(R.string.tracker_tone_withdrawal_event);
            FaqContentActivity.start(requireActivity(), AppConfig.withdrawalTextKey.get(),
                    getText(R.string.actionbar_withdrawal_title));
        }
    }

    @Override
    public final String getTrackerPageName() {
        // With no toneId argument, it falls back to the product's genre code, so tone must be
        // loaded in that case.
        String toneId = getArguments().getString("toneId");
        if(toneId == null) {
            toneId = tone.getGenreCode();
        }
        // While the tracker flag is set, the plain page name is returned. Otherwise the
        // shopPageName argument is prefixed to the page name formatted with the tone id.
        return (Tracker.getInstance().isEnabled()) ?
                getString(R.string.tracker_tone_details_page) :
                getArguments().getString("shopPageName") + getString(R.string.tracker_tone_details_page, toneId);
    }

    /**
     * Carries the setAsDefault choice and packageId from buyTone into the handling of the purchase
     * response.
     */
    public final class PurchaseCallback implements
            Response.ErrorListener, Response.Listener {
        public final boolean setAsDefault;
        public final String packageId;

        public final ToneDetailsFragment toneDetailsFragment = ToneDetailsFragment.this;

        public PurchaseCallback(boolean setAsDefault, String packageId) {
            this.setAsDefault = setAsDefault;
            this.packageId = packageId;
        }

        @Override
        public final void onResponse(Object result) {
            ProfileSettingsProto.Response responsePayload = (ProfileSettingsProto.Response) result;
            Tracker tracker = Tracker.getInstance();
            if (responsePayload.status == ProfileSettingsProto.ResultStatus.SUCCESS) {
                RbtPlusApplication app = RbtPlusApplication.instance;
                tracker.trackPage(ToneDetailsFragment.this.getActivity(),
                        app.getString(R.string.tracker_tone_purchase_success_page));
                tracker.trackPurchase(
                        tone.price_,
                        tone.getCover(),
                        getTrackerParams());

                app.initialized = false;
                Toast.makeText(app, setAsDefault ?
                                R.string.tone_details_buy_and_set_default_success_toast :
                                R.string.tone_details_buy_success_toast,
                        Toast.LENGTH_LONG).show();

                Activity activity = getActivity();
                // The fragment may be detached by the time the response arrives; then only
                // tracking and the toast happen.
                if (activity != null) {
                    if (AppConfig.toneDetailPageShowDefaultSettingsEnabled.get() && setAsDefault) {
                        startActivity(DefaultSettingsActivity.newIntent(activity));
                    }
                    activity.finish();
                }
            } else if (responsePayload.status == ProfileSettingsProto.ResultStatus.FAILED) {
                postWhenReady(new PurchaseErrorRunnable(this, responsePayload, tracker));
            }
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            ConfirmDialogFragment.showErrorWithMessage(R.string.tone_details_buy_error_generic_popup_message,
                    R.string.tracker_tone_purchase_error_popup, requireFragmentManager());
            showError();
        }
    }

    /**
     * Shows the packages as a single-choice list. The first row is built here for buying the
     * content alone at contentPrice with zero credits, the offered packages follow, and row 0
     * starts checked.
     */
    public static class PurchaseOptionsDialogFragment extends ConfirmDialogFragment {
        @Override
        public final void onBuildDialog(AlertDialog.Builder builder) {
            Activity activity = requireActivity();
            BaseListAdapter adapter = new PurchaseOptionsAdapter(activity);
            float contentPrice = getArguments().getFloat("contentPrice");
            List<SubscriptionProto.Package> packages = new ArrayList<>();
            packages.add(new SubscriptionProto.Package.PackageBuilder()
                    .setPackageId("")
                    .setName("")
                    .setPrice(contentPrice)
                    .setRecurring(false)
                    .setTotalCredits(0)
                    .build());
            try {
                SubscriptionProto.Tone options = SubscriptionProto.Tone.PARSER.parseFrom(
                        getArguments().getByteArray("offeredPackages"),
                        ExtensionRegistry.getEmptyRegistry());
                if (options.offeredPackage.size() > 0) {
                    packages.addAll(options.offeredPackage);
                }
            } catch (IOException error) {
                // A parse failure of the argument bytes is rethrown as an unchecked
                // RuntimeException.
                throw new RuntimeException(error);
            }
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_purchase_options, null);
            builder.setCustomTitle(view);
            adapter.setItems(packages);
            builder.setSingleChoiceItems(adapter, 0, null);
        }

        @Override
        public final void onPositiveClick() {
            AlertDialog dialog = (AlertDialog) getDialog();
            ListView listView = dialog.getListView();
            int selectedIndex = listView.getCheckedItemPosition();
            SubscriptionProto.Package selectedItem = (SubscriptionProto.Package) listView.getAdapter().getItem(
                    selectedIndex);
            startPurchase(requireFragmentManager(),
                    selectedItem.totalCredits > 0 ? selectedItem.getPackageId() : null);
        }
    }

    public enum SetDefaultChoice {
        ASK, SET, KEEP,
    }

    /**
     * Answers the set-as-default question: yes buys with setAsDefault true, no with false, and
     * both pass the package id that startPurchase stored.
     */
    public static final class SetAsDefaultDialogFragment extends ConfirmDialogFragment {
        @Override
        public final void onNegativeClick() {
            buyTone(requireFragmentManager(),
                    getArguments().getString("selectedPackageId"),
                    false);
        }

        @Override
        public final void onPositiveClick() {
            buyTone(requireFragmentManager(),
                    getArguments().getString("selectedPackageId"),
                    true);
        }
    }

}
