/*
 * Shows the account's subscription state, a hibernation switch and the booked content packages,
 * and lets the user hibernate, unsubscribe, reactivate or cancel a package. refresh requests the
 * profile through SettingsCache and, when packagesEnabled is set, the booked-package catalog over
 * the network. Each path ends in updateView, which renders nothing until subscriptionInfo is set
 * and, if packages are enabled, bookedPackages too. Buttons open confirm dialogs that target this
 * fragment with a string tag, and onDialogResult posts the matching request. The result callbacks
 * call refresh(true), which drops both caches and fetches again. awaitingResult keeps the loading
 * state visible across those redraws while a hibernate or reactivate request is running.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.protobuf.ByteString;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.ContactUtils;
import com.altarel.mobile.android.rbtplus.ui.FlagMerger;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import de.tmobile.android.app.rbt.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.android.volley.Response;
import unnamed.CancelPackageClickListener;
import unnamed.DeactivationMode;
import unnamed.CallbackAdapter;
import unnamed.ImageRequest;
import unnamed.NotificationSettingsClickListener;
import unnamed.OnboardingFragment;
import unnamed.ProfileSettingsProto;
import unnamed.ProtoPostRequest;
import unnamed.RequestCallback;
import com.android.volley.VolleyError;
import unnamed.SettingsProto;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.SubscriptionProto;
import unnamed.Tracker;

/**
 * Fragment used to administrate the account's subscription, hibernation and booked content packages.
 */
public class AccountAdminFragment extends OnboardingFragment
    implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, ConfirmDialogFragment.PopupListener {
    public static final int ZERO = 0;
    /**
     * Views used to display hibernate status.
     */
    public TextView hibernateText;

    /**
     * Its checked state is the inverse of subscriptionInfo.flag_. Checked means flag_ is false,
     * which updateView labels as hibernation off. The field stays null when the layout has no
     * switch, and every use checks for that.
     */
    public SwitchCompat hibernateSwitch;

    /**
     * Views used to display subscription status.
     */
    public CardView unsubscribeCard;

    /**
     * Holds the renewal or expiration date row and the price row. It is visible only when packages
     * are enabled and the catalog has exactly one subscription package, and is hidden in every
     * other case.
     */
    public LinearLayout accountDatePrice;

    public TextView subscriptionHeading;

    public TextView subscriptionExplanation;

    /**
     * Shared by the unsubscribe and reactivate actions: updateView sets a new listener and text on
     * it each time, based on the service state and the deactivation mode.
     */
    public Button unsubscribeButton;

    /**
     * updateView gives it a fresh NotificationSettingsClickListener on every full redraw.
     */
    public Button notificationButton;
    /**
     * Cached service info.
     */
    public SettingsProto.ServiceConfig subscriptionInfo;
    /**
     * Views used to display active booked packages.
     */
    public CardView contentPackagesCard;

    /**
     * Hidden when no content-package row offers a cancel button. That includes an empty package
     * list.
     */
    public TextView contentPackagesExplanation;

    /**
     * Emptied and refilled with one inflated content_package row per content package on each full
     * redraw.
     */
    public ViewGroup contentPackagesContainer;
    /**
     * Cached list of booked packages.
     */
    public SubscriptionProto.PackageCatalog bookedPackages;
    /**
     * Whether booked packages should be used.
     */
    public boolean packagesEnabled;
    /**
     * Whether a hibernation or reactivation request is in progress.
     */
    public boolean awaitingResult;

    /**
     * Builds a new fragment.
     */
    public AccountAdminFragment() {
        super();
        // A retained instance keeps subscriptionInfo, bookedPackages and awaitingResult across
        // configuration changes. Only the view references are dropped, in onDestroyView.
        setRetainInstance(true);
    }

    /**
     * Inflates fragment's view.
     *
     * @param  inflater  The layout inflater.
     * @param  parent    The parent view.
     * @return The content view.
     */
    @Override
    public final View createContentView(final LayoutInflater inflater, final ViewGroup parent) {
        // create view hierarchy
        final View view = inflater.inflate(R.layout.fragment_account_admin, parent, false);

        // The layout may lack the switch. In that case the label lookup and listeners below are
        // skipped, and updateView leaves the hibernation part alone.
        hibernateSwitch = view.findViewById(R.id.switch_hibernate);

        if (null != hibernateSwitch) {
            hibernateSwitch.setOnCheckedChangeListener(this);

            // The label is looked up only when the switch exists. updateView and onClick depend on
            // that pairing, because they touch hibernateText and hibernateSwitch together.
            hibernateText = view.findViewById(R.id.text_hibernate_switch);
            // A tap on the label reaches onClick, which forwards it to the switch as a click.
            hibernateText.setOnClickListener(this);
        }

        // stash a reference to the subscription card
        unsubscribeCard = view.findViewById(R.id.card_unsubscribe);
        contentPackagesCard = view.findViewById(R.id.card_content_packages);
        contentPackagesContainer = view.findViewById(R.id.card_content_packages_view);
        contentPackagesExplanation = view.findViewById(R.id.txt_content_packages_explanation);

        // stash references to subscription card elements
        subscriptionHeading = view.findViewById(R.id.txt_subscription_heading);
        subscriptionExplanation = view.findViewById(R.id.txt_subscription_explanation);
        unsubscribeButton = view.findViewById(R.id.btn_unsubscribe);
        notificationButton = view.findViewById(R.id.btn_notification);
        // The date and price container starts hidden. Only updateView shows it, once it finds a
        // single subscription package.
        accountDatePrice = view.findViewById(R.id.account_date_price);

        // update subscription views
        accountDatePrice.setVisibility(View.GONE);

        // return view
        return view;
    }

    /**
     * Refreshes the fragment from cache.
     *
     * @param  forceRefresh  Whether cached data is dropped first.
     */
    @Override
    public final void refresh(final boolean forceRefresh) {
        // build callback
        final BaseFragment.DetachableCallback detachableCallback = new BaseFragment.DetachableCallback(this);

        // drop cached data
        if (forceRefresh) {
            // Clearing both caches makes the null checks below fetch both again. Forced refreshes
            // are triggered by the result callbacks after each account action.
            subscriptionInfo = null;

            bookedPackages = null;
        }

        // fetch settings
        if (null == subscriptionInfo) {
            // Loading stays visible until updateView has both data sets and awaitingResult is
            // false.
            showLoading();
            // The profile is requested only while subscriptionInfo is null, so refresh(false) with
            // cached info makes no profile request.
            SettingsCache.requestProfile(new CallbackAdapter(this, 4), detachableCallback);
        }

        // fetch packages
        if (packagesEnabled && null == bookedPackages) {
            showLoading();
            // With packages enabled this builds baseUrl followed by
            // "/authenticated/bookedPackages/list?type=all", which lists every booked package
            // type.
            final String serviceUrl =
                StringUtils.appendAll(new StringBuilder(), ServerUrls.baseUrl, "/authenticated/bookedPackages/list?type=",
                    "all");
            // The response is parsed with CatalogBuilder and handed to BookedPackagesCallback.
            // That callback stores the catalog and redraws.
            final ImageRequest<SubscriptionProto.PackageCatalog> request =
                new ImageRequest(0, serviceUrl, new SubscriptionProto.PackageCatalog.CatalogBuilder(),
                    detachableCallback, new BookedPackagesCallback());
            // Sent with retry, using the long timeout threshold from AppConfig narrowed to int.
            RbtPlusApplication.instance.enqueueWithRetry(request,
                (int) AppConfig.volleyTimeoutThresholdLong.get()
                    .value);
        }

        // update view
        updateView();
    }

    /**
     * Updates views.
     */
    public final void updateView() {
        // wait for all required data to be available
        if ((packagesEnabled && null == bookedPackages) || null == subscriptionInfo) {
            // Returns early while data is incomplete, and loading stays on. For example, with
            // packagesEnabled true, a cached profile and no catalog yet, nothing is drawn until
            // BookedPackagesCallback fires.
            return;
        }

        // show content
        showContent();

        // update views
        if (null != unsubscribeCard) {
            // The outer null check on unsubscribeCard skips all view work once onDestroyView has
            // cleared the references, for example when a callback arrives after the view is gone.
            // The hibernation part runs only when the layout has a switch.
            if (null != hibernateSwitch) {
                // flag_ true shows the hibernation-on status text and leaves the switch unchecked.
                // flag_ false shows the off text and checks the switch.
                if (subscriptionInfo.flag_) {
                    hibernateText.setText(R.string.account_hibernation_card_status_hibernation_on);
                } else {
                    hibernateText.setText(R.string.account_hibernation_card_status_hibernation_off);
                }

                // This programmatic change can fire onCheckedChanged. That handler posts only when
                // flag_ differs from the negated checked state. Here checked equals !flag_, so
                // !checked equals flag_ and no request is sent.
                hibernateSwitch.setChecked(!subscriptionInfo.flag_);
            }

            // clear packages
            contentPackagesCard.setVisibility(View.GONE);

            // check status
            final SettingsProto.ServiceConfig.ServiceState state = subscriptionInfo.state_;

            // Only the ACTIVE state shows the unsubscribe action. It replaces any reactivate
            // listener set earlier on the same button.
            if (SettingsProto.ServiceConfig.ServiceState.ACTIVE == state) {
                // show deactivation buttons
                subscriptionHeading.setText(R.string.account_subscription_card_deactivate_heading);
                subscriptionExplanation.setText(R.string.account_subscription_card_deactivate_body);
                unsubscribeCard.setVisibility(View.VISIBLE);

                unsubscribeButton.setText(R.string.account_subscription_card_deactivate_button);
                unsubscribeButton.setOnClickListener(new UnsubscribeClickListener());
                unsubscribeButton.setVisibility(View.VISIBLE);
            }
            else if (SettingsProto.ServiceConfig.ServiceState.AWAITING_DEACTIVATION == state) {
                // check deactivation mode
                final DeactivationMode mode = AppConfig.subscriptionDeactivationMode.getValue();

                // In IMMEDIATE mode an account awaiting deactivation is treated as already gone,
                // so the whole card is hidden.
                if (mode == DeactivationMode.IMMEDIATE) {
                    // service has already been deactivated
                    unsubscribeCard.setVisibility(View.GONE);
                }
                else {
                    // check mode
                    unsubscribeCard.setVisibility(View.VISIBLE);
                    // Every other deactivation mode shows the reactivate texts. Only
                    // END_OF_PERIOD_DEAD also offers a button.
                    subscriptionHeading.setText(R.string.account_subscription_card_reactivate_heading);
                    subscriptionExplanation.setText(R.string.account_subscription_card_reactivate_body);

                    if (mode == DeactivationMode.END_OF_PERIOD_DEAD) {
                        // show reactivation buttons
                        unsubscribeButton.setText(R.string.account_subscription_card_reactivate_button);
                        // Swaps the shared button over to the reactivate flow, which opens the
                        // "dialogReactivate" confirmation.
                        unsubscribeButton.setOnClickListener(new ReactivateClickListener());
                        unsubscribeButton.setVisibility(View.VISIBLE);
                    }
                    else {
                        // hide all buttons
                        unsubscribeButton.setVisibility(View.GONE);
                    }
                }
            }
            else if (SettingsProto.ServiceConfig.ServiceState.SUSPENDED == state) {
                // show deactivation info
                subscriptionHeading.setText(R.string.account_subscription_card_deactivate_heading);
                // A suspended account gets the deactivate heading with a suspended explanation and
                // no action button.
                subscriptionExplanation.setText(R.string.account_subscription_card_deactivate_suspended_body);
                unsubscribeCard.setVisibility(View.VISIBLE);

                unsubscribeButton.setVisibility(View.GONE);
            }
            else if (SettingsProto.ServiceConfig.ServiceState.AWAITING_ACTIVATION == state) {
                // show deactivation info
                subscriptionHeading.setText(R.string.account_subscription_card_deactivate_heading);
                // An account awaiting activation reuses the deactivate heading and body but gets
                // no button. Any other state hides the card.
                subscriptionExplanation.setText(R.string.account_subscription_card_deactivate_body);
                unsubscribeCard.setVisibility(View.VISIBLE);

                unsubscribeButton.setVisibility(View.GONE);
            }
            else {
                // hide complete card
                unsubscribeCard.setVisibility(View.GONE);
            }

            // The status and number rows are filled after the state branch whatever its outcome,
            // even when the card has just been hidden.
            setHeadingAndValue(unsubscribeCard.findViewById(R.id.account_subscription_status),
                R.string.account_subscription_card_status_heading,
                getText(CallerUtils.getStatusText(subscriptionInfo.state_)));

            // The number comes from subscriptionInfo.getTitle() and is shown with a plus prefix
            // added by ContactUtils.
            setHeadingAndValue(unsubscribeCard.findViewById(R.id.account_msisdn),
                R.string.account_subscription_card_msisdn_heading,
                ContactUtils.withPlusPrefix(subscriptionInfo.getTitle()));

            // Exactly one subscription package shows the date and price rows, and zero or several
            // hide them. The packagesEnabled test comes first, so bookedPackages is never read
            // while disabled, when it can be null.
            if (packagesEnabled && bookedPackages.subscriptionPackages.size() == 1) {
                // get contract to render
                final SubscriptionProto.Subscription info = bookedPackages.subscriptionPackages.get(0);
                // A package that is recurring and not stopped counts as renewing. Example:
                // recurring true and stopped true gives false, so the row is headed as an
                // expiration date instead of a renewal date.
                final boolean isFree =
                    !info.stopped && info.offeredPackage.recurring;

                // expireDate is passed on as a long and formatted with the resource date pattern
                // by formatDate.
                setHeadingAndValue(unsubscribeCard.findViewById(R.id.account_subscription_renewal_date),
                    isFree ? R.string.account_subscription_card_renewal_date_heading
                        : R.string.account_subscription_card_expiration_date_heading,
                    formatDate(info.expireDate));
                // formatPrice builds the price text from the base price, then the duration and
                // trial wrappers.
                setHeadingAndValue(unsubscribeCard.findViewById(R.id.account_subscription_price),
                    R.string.account_subscription_card_price_heading, formatPrice(info));

                // check contract status
                if (info.stopped && SettingsProto.ServiceConfig.ServiceState.ACTIVE == subscriptionInfo.state_) {
                    // overwrite subscription status
                    setHeadingAndValue(unsubscribeCard.findViewById(R.id.account_subscription_status),
                        R.string.account_subscription_card_status_heading, getText(CallerUtils.getStatusText(
                            SettingsProto.ServiceConfig.ServiceState.AWAITING_DEACTIVATION)));

                    // cancelled contracts cannot be unsubscribed
                    unsubscribeButton.setVisibility(View.GONE);
                }

                // show prices card
                accountDatePrice.setVisibility(View.VISIBLE);
            }
            else {
                // reset prices display
                accountDatePrice.setVisibility(View.GONE);
            }

            // The content-package list is rebuilt from scratch, independent of the
            // single-subscription rows above.
            if (packagesEnabled) {
                // get list
                final List<SubscriptionProto.Subscription> packages = bookedPackages.contentPackages;

                // clear container
                contentPackagesContainer.removeAllViews();

                // check packages
                int optionsHiddenCount = 0;
                // Each row is inflated without being attached, so its children can be bound before
                // addView places it in the container.
                for (final SubscriptionProto.Subscription info : packages) {
                    // build root
                    final View root =
                        LayoutInflater.from(getContext()).inflate(R.layout.content_package, contentPackagesContainer,
                            false);

                    // stash references to subscription card elements
                    final TextView nameText = root.findViewById(R.id.txt_package_name);
                    final SubscriptionProto.Package packageInfo = info.offeredPackage;
                    // The protobuf name field can hold either a String or a ByteString.
                    final Object nameLookup = packageInfo.name;
                    final String name;

                    if (nameLookup instanceof String) {
                        name = (String) nameLookup;
                    }
                    else {
                        // Any non-String value is cast to ByteString. A different type would throw
                        // ClassCastException here.
                        final ByteString hybridString = (ByteString) nameLookup;
                        // Decoding happens on every read until the decoded String can be cached
                        // back into the field.
                        name = hybridString.toStringUtf8();

                        // The decoded String replaces the bytes only when they are valid UTF-8.
                        // Invalid bytes stay as they are and are decoded again next time.
                        if (hybridString.isValidUtf8()) {
                            packageInfo.name = name;
                        }
                    }

                    nameText.setText(name);

                    final Button button = root.findViewById(R.id.btn_unsubscribe);
                    final View statusHeading = root.findViewById(R.id.txt_package_subscription_status);
                    // Only recurring packages can be cancelled at all. Non-recurring ones always
                    // show the not-recurring status.
                    final boolean canUnsubscribe = info.offeredPackage.recurring;
                    final boolean isCancelled = info.stopped;

                    // Status is chosen in this order: not recurring gives "not recurring", then
                    // recurring and not stopped gives "active", and recurring and stopped gives
                    // "stopped".
                    setHeadingAndValue(statusHeading, R.string.account_content_package_card_status_heading,
                        !canUnsubscribe ? getText(R.string.common_booked_package_status_not_recurring)
                            : !isCancelled ? getText(R.string.common_booked_package_status_active)
                                : getText(R.string.common_booked_package_status_stopped));

                    final View priceHeading = root.findViewById(R.id.txt_package_subscription_price);

                    setHeadingAndValue(priceHeading, R.string.account_subscription_card_price_heading, formatPrice(info));

                    // setup credits
                    final int credits = info.remainingCredits;
                    // The plural form is chosen by the credit count, and the same count is the
                    // format argument. For example, 1 picks the singular form in English and 0 or
                    // 5 the plural.
                    final String creditText =
                        getResources().getQuantityString(R.plurals.common_package_credits, credits, credits);
                    final View creditHeading = root.findViewById(R.id.txt_package_remaining_credits);

                    setHeadingAndValue(creditHeading, R.string.account_content_package_card_remaining_credits_heading,
                        creditText);

                    // setup subscription window
                    final boolean isFree =
                        !info.stopped && info.offeredPackage.recurring;
                    // The date heading follows the same renewing test as the single-subscription
                    // row: recurring and not stopped means renewal, otherwise expiration.
                    final View endDateHeading = root.findViewById(R.id.txt_package_end_date);

                    setHeadingAndValue(endDateHeading, isFree ? R.string.account_subscription_card_renewal_date_heading
                        : R.string.account_subscription_card_expiration_date_heading, formatDate(info.expireDate));

                    // check if contract can be unsubscribed
                    if (isFree && info.cancellable) {
                        // show action button
                        button.setOnClickListener(
                            new CancelPackageClickListener(this, info));
                        // A cancel button appears only for a renewing package whose cancellable
                        // flag is set. Its listener receives this fragment and the subscription.
                        button.setVisibility(View.VISIBLE);
                    }
                    else {
                        button.setVisibility(View.GONE);

                        // Counts rows without a button, so the explanation can be hidden when none
                        // offers one.
                        optionsHiddenCount++;
                    }

                    // add card
                    contentPackagesContainer.addView(root);
                }

                // hide explanation
                if (packages.size() == optionsHiddenCount) {
                    // Example: three packages, none cancellable, gives 3 == 3 and hides the text.
                    // An empty list gives 0 == 0 and hides it too.
                    contentPackagesExplanation.setVisibility(View.GONE);
                }

                // The card was hidden at the start of the redraw and is shown again only when
                // there is at least one content package.
                contentPackagesCard.setVisibility(packages.isEmpty() ? View.GONE : View.VISIBLE);
            }

            notificationButton.setOnClickListener(new NotificationSettingsClickListener(this));
            // hide current progress
            if (awaitingResult) {
                // While a hibernate or reactivate request is in flight, loading stays on even
                // after fresh data has been drawn. The matching callback clears awaitingResult and
                // refreshes.
                showLoading();
            }
            else {
                hideLoading();
            }
        }
    }

    /**
     * Formats a date.
     *
     * @param  date  The date.
     * @return The formatted date.
     */
    public final String formatDate(final long date) {
        // A new formatter is built on each call from the pattern in resources and the device's
        // default locale.
        final java.text.DateFormat format = new SimpleDateFormat(getString(R.string.account_renewal_date_format),
            Locale.getDefault());

        // DateFormat.format(Object) accepts a Number, so the boxed long is read as milliseconds
        // since the epoch.
        return format.format(date);
    }

    /**
     * Formats a price.
     *
     * @param  info  The subscription's details.
     * @return The formatted price.
     */
    public final String formatPrice(final SubscriptionProto.Subscription info) {
        // get package to parse
        final SubscriptionProto.Package packageInfo = info.offeredPackage;
        // Starts from the plain package price. The steps below may wrap this text twice.
        String price = getString(R.string.common_tone_price_format, packageInfo.price);

        // check pricing period
        if (packageInfo.durationUnit != SubscriptionProto.DurationUnit.UNKNOWN_UNIT) {
            // Adds the duration label only when the unit is known. UNKNOWN_UNIT leaves the plain
            // price.
            price = getString(R.string.common_subscription_price_duration, price,
                CallerUtils.getDurationLabel(getContext(),
                    packageInfo));
        }

        // check trial
        if (info.trial) {
            // The trial wrapper gets the text already built above, so a trial package with a known
            // unit keeps both the price and the duration inside the trial wording.
            price = getString(R.string.account_subscription_card_free_trial, price);
        }

        // return value
        return price;
    }

    /**
     * Updates a view that has headings and a value.
     *
     * @param  view               The view to update.
     * @param  headingResourceId  The resource ID of the heading text.
     * @param  value              The value text to apply.
     */
    public final void setHeadingAndValue(final View view, final int headingResourceId, final CharSequence value) {
        // stash references to subscription card elements
        final TextView headingText = view.findViewById(R.id.txt_heading);
        // The given view must contain both txt_heading and txt_value children, which is why every
        // caller passes a row inflated from a layout that has them.
        final TextView valueText = view.findViewById(R.id.txt_value);

        // update views
        headingText.setText(headingResourceId);
        valueText.setText(value);
    }

    /**
     * Handles dialog button click.
     *
     * @param  dismissedDialogFragment  the dialog that called the method
     * @param  button                   the clicked button
     * @param  tag                      the dialog's tag
     */
    @Override
    public final void onDialogResult(final ConfirmDialogFragment dismissedDialogFragment, final int button, final String tag) {
        // check flag
        if (button == Activity.RESULT_OK) {
            // Dispatches on the dialog tag: "dialogUnsubscribe" and "dialogReactivate" come from
            // this class's click listeners. "dialogCancelPackage" carries the package id under
            // "cancelContentPackageWithId" in its arguments.
            if ("dialogUnsubscribe".equals(tag)) {
                // show progress
                ProgressDialogFragment.showProgress(R.string.account_deactivate_progress_popup_title,
                    R.string.account_deactivate_progress_popup_message, requireFragmentManager());
                // build callbacks
                final UnsubscribeCallback unsubscribeCallback = new UnsubscribeCallback();
                // One UnsubscribeCallback serves as both the success and the error listener.
                final RequestCallback<ProfileSettingsProto.Response> callback =
                    new RequestCallback(requestContext, unsubscribeCallback, unsubscribeCallback);

                // post request
                final String url =
                    Strings.appendBoth(new StringBuilder(), ServerUrls.baseUrl,
                        "/authenticated/subscription/unsubscribe");
                // Unlike the hibernate request, this one passes neither arguments nor a
                // FlagMerger.
                SettingsCache.postRequest(url, callback, callback, null, null);
            }
            else if ("dialogReactivate".equals(tag)) {
                // disable requests
                showLoading();
                // Reactivation uses the inline loading state and awaitingResult rather than a
                // progress dialog. updateView therefore keeps loading on until ReactivateCallback
                // resets the flag.
                awaitingResult = true;

                // build callback
                final ReactivateCallback detachableCallback = new ReactivateCallback();
                // Built with RequestCallback.of from a single ReactivateCallback, which is also
                // passed to postRequest as the error listener.
                final RequestCallback<ProfileSettingsProto.Response> callback =
                    RequestCallback.of(this.requestContext, detachableCallback);

                // post request
                final String url =
                    Strings.appendBoth(new StringBuilder(), ServerUrls.baseUrl,
                        "/authenticated/subscription/reactivate");

                SettingsCache.postRequest(url, callback, detachableCallback, null, null);
            }
            else if ("dialogCancelPackage".equals(tag)) {
                // cancel content package
                final String packageId = dismissedDialogFragment.getArguments().getString("cancelContentPackageWithId");

                // show progress
                ProgressDialogFragment.showProgress(R.string.account_deactivate_progress_popup_title,
                    R.string.account_deactivate_content_package_progress_popup_message, requireFragmentManager());

                // build callbacks
                final CancelPackageCallback deactivateCallback = new CancelPackageCallback();
                // The CancelPackageCallback instance handles both the success and the error path.
                // Both paths dismiss the progress dialog shown above.
                final RequestCallback<ProfileSettingsProto.Response> callback =
                    new RequestCallback(requestContext, deactivateCallback, deactivateCallback);

                // build request
                final String url = ServerUrls.baseUrl + "/authenticated/bookedPackages/cancel?id="
                    + ServerUrls.encodeParam(packageId);
                // Package cancellation skips SettingsCache and queues a ProtoPostRequest directly.
                // The id is encoded so it stays a single query parameter.
                final ProtoPostRequest<ProfileSettingsProto.Response> request =
                    new ProtoPostRequest(url,
                        new ProfileSettingsProto.Response.Builder(), callback, callback, null);

                // post request
                RbtPlusApplication.instance.enqueue(request);
            }
        }
    }

    /**
     * Handles switch changes.
     *
     * @param  buttonView  the toggled button
     * @param  flag        whether the button is checked
     * @see    android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
     */
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean flag) {
        // check hibernate
        if (null != subscriptionInfo && subscriptionInfo.flag_ != !flag) {
            // build arguments
            final HashMap<String, String> arguments = new HashMap<>();
            // Requests the opposite of the current state. Example: flag_ false with the switch
            // checked, and the user unchecks it: flag is false, !flag is true, which differs from
            // flag_, so "enable" is "true" and the SET_TRUE merger is used.
            arguments.put("enable", String.valueOf(!subscriptionInfo.flag_));

            // build callback
            final HibernateCallback detachableCallback = new HibernateCallback();
            final RequestCallback<ProfileSettingsProto.Response> callback =
                RequestCallback.of(requestContext, detachableCallback);

            // post request
            final String url =
                Strings.appendBoth(new StringBuilder(), ServerUrls.baseUrl,
                    "/authenticated/subscription/hibernate");
            showLoading();
            // Set before posting so any redraw before HibernateCallback runs keeps the loading
            // state. Both of its paths reset the flag.
            awaitingResult = true;
            // The FlagMerger passed always inverts the current flag_, matching the "enable"
            // argument.
            SettingsCache.postRequest(url, callback, detachableCallback, arguments,
                subscriptionInfo.flag_ ? FlagMerger.SET_FALSE : FlagMerger.SET_TRUE);
        }
    }

    /**
     * Handles linked text clicks.
     *
     * @param  v  the clicked view
     * @see    android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View v) {
        // check view
        final int viewId = v.getId();

        if (R.id.text_hibernate_switch == viewId) {
            // performClick toggles the switch, and the toggle goes through onCheckedChanged like a
            // direct tap.
            hibernateSwitch.performClick();
        }
    }

    /**
     * Initializes the fragment.
     *
     * @param  savedInstanceState  The saved state.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // packagesEnabled is read once here. With the retained instance it keeps that value until
        // the fragment is created again.
        super.onCreate(savedInstanceState);

        // prevent caching
        cacheTimeout = 0L;

        // check configuration
        packagesEnabled = AppConfig.subscriptionBookedPackagesEnabled.get();
    }

    /**
     * Clears fragment references.
     */
    @Override
    public final void onDestroyView() {
        // allow GC
        hibernateSwitch = null;
        hibernateText = null;
        // After these are cleared, updateView's check on unsubscribeCard stops callbacks that
        // arrive later from touching stale views.
        unsubscribeCard = null;
        subscriptionHeading = null;
        subscriptionExplanation = null;
        unsubscribeButton = null;
        notificationButton = null;
        accountDatePrice = null;
        contentPackagesCard = null;
        contentPackagesContainer = null;
        contentPackagesExplanation = null;

        // destroy view
        super.onDestroyView();
    }

    /**
     * Returns the fragment's tracker name.
     *
     * @return The tracker name.
     */
    @Override
    public final String getTrackerName() {
        // Returns the page name from resources that Tracker uses for this screen.
        return getString(R.string.tracker_account_admin_page);
    }

    /**
     * Handles cancel package action.
     */
    public final class CancelPackageCallback
        implements Response.ErrorListener, Response.Listener<ProfileSettingsProto.Response> {
        /**
         * Updates the UI when the package cancellation is successful.
         *
         * @param  profile  The response.
         */
        @Override
        public final void onResponse(final ProfileSettingsProto.Response profile) {
            // track event
            Tracker.getInstance().trackEvent(R.string.tracker_account_content_package_deactivation_event);

            // hide progress
            ProgressDialogFragment.dismissProgress(requireFragmentManager());
            // force refresh
            AccountAdminFragment.this.refresh(true);
        }

        /**
         * Handles service exceptions.
         *
         * @param  error  The exception.
         */
        @Override
        public final void onErrorResponse(final VolleyError error) {
            // hide progress
            ProgressDialogFragment.dismissProgress(requireFragmentManager());
            // force refresh
            AccountAdminFragment.this.refresh(true);

            // show common error popup
            ConfirmDialogFragment.showCommonError(requireFragmentManager());

        }
    }

    /**
     * Handles booked packages callback.
     */
    public final class BookedPackagesCallback
        implements Response.Listener<SubscriptionProto.PackageCatalog> {
        /**
         * Stores packages and updates views.
         *
         * @param  packageCatalog  The booked packages.
         */
        @Override
        public final void onResponse(final SubscriptionProto.PackageCatalog packageCatalog) {
            // stash data
            bookedPackages = packageCatalog;
            // update views
            updateView();
        }
    }

    /**
     * Handles hibernate callbacks.
     */
    public final class HibernateCallback
        implements Response.ErrorListener, Response.Listener<ProfileSettingsProto.Response> {
        /**
         * Tracks the hibernation change and refreshes the UI.
         *
         * @param  profile  The response.
         */
        @Override
        public final void onResponse(final ProfileSettingsProto.Response profile) {
            // allow requests
            awaitingResult = false;

            // check if info is available
            if (null != subscriptionInfo) {
                // check hibernation
                final int eventId = subscriptionInfo.flag_ ? R.string.tracker_hibernation_deactivated_event
                    : R.string.tracker_hibernation_activated_event;

                // track hibernation
                Tracker.getInstance().trackEvent(eventId);
            }

            // force refresh
            AccountAdminFragment.this.refresh(true);
        }

        /**
         * Handles service exceptions.
         *
         * @param  error  The exception.
         */
        @Override
        public final void onErrorResponse(final VolleyError error) {
            // allow requests
            awaitingResult = false;

            // show common error popup
            ConfirmDialogFragment.showCommonError(requireFragmentManager());
            // force refresh
            AccountAdminFragment.this.refresh(true);
        }
    }

    /**
     * Handles unsubscribe callbacks.
     */
    public final class UnsubscribeCallback
        implements Response.ErrorListener, Response.Listener<ProfileSettingsProto.Response> {
        /**
         * Updates the UI when unsubscribe is successful.
         *
         * @param  profile  The response.
         */
        @Override
        public final void onResponse(final ProfileSettingsProto.Response profile) {
            // track event
            Tracker.getInstance().trackEvent(R.string.tracker_account_deactivated_event);

            // hide progress
            ProgressDialogFragment.dismissProgress(requireFragmentManager());

            // check mode
            if (AppConfig.subscriptionDeactivationMode.getValue() == DeactivationMode.IMMEDIATE) {
                // build popup
                final ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.newBuilder();
                // In IMMEDIATE mode the account is deactivated at once, so no refresh follows. The
                // popup offers only an EXIT button.
                builder.setTitleId2(R.string.account_deactivate_success_popup_title);
                builder.setMessageId2(R.string.account_deactivate_success_popup_message);
                builder.setPositiveButton(ConfirmDialogFragment.DialogButton.EXIT,
                    R.string.account_deactivate_success_exit_button);
                builder.setPageNameId2(R.string.tracker_account_admin_unsubscribe_success_popup);

                // build popup
                final ConfirmDialogFragment dialogFragment = builder.build();

                // show popup
                dialogFragment.showDialog(requireFragmentManager(),
                    "dialogUnsubscribeSuccess");
            }
            else {
                // show toast
                Toast.makeText(requireContext(), R.string.account_deactivate_success_toast, Toast.LENGTH_LONG).show();
                // force refresh
                AccountAdminFragment.this.refresh(true);
            }
        }

        /**
         * Handles service exceptions.
         *
         * @param  error  The exception.
         */
        @Override
        public final void onErrorResponse(final VolleyError error) {
            // hide progress
            ProgressDialogFragment.dismissProgress(requireFragmentManager());
            // force refresh
            AccountAdminFragment.this.refresh(true);

            // show common error popup
            ConfirmDialogFragment.showCommonError(requireFragmentManager());

        }
    }

    /**
     * Handles reactivate callbacks.
     */
    public final class ReactivateCallback
        implements Response.ErrorListener, Response.Listener<ProfileSettingsProto.Response> {
        /**
         * Updates the UI when reactivate is successful.
         *
         * @param  profile  The response.
         */
        @Override
        public final void onResponse(final ProfileSettingsProto.Response profile) {
            // allow requests
            awaitingResult = false;

            // track event
            Tracker.getInstance().trackEvent(R.string.tracker_account_reactivated_event);


            // show toast
            Toast.makeText(RbtPlusApplication.instance,
                R.string.account_reactivate_success_toast, Toast.LENGTH_LONG).show();
            // force refresh
            AccountAdminFragment.this.refresh(true);
        }

        /**
         * Handles service exceptions.
         *
         * @param  error  The exception.
         */
        @Override
        public final void onErrorResponse(final VolleyError error) {
            // allow requests
            awaitingResult = false;

            // show common error popup
            ConfirmDialogFragment.showCommonError(requireFragmentManager());
            // force refresh
            AccountAdminFragment.this.refresh(true);
        }
    }

    /**
     * Handles reactivate clicks.
     */
    public final class ReactivateClickListener implements View.OnClickListener {
        /**
         * Handles reactivate button clicks.
         *
         * @param  unused  the clicked button (reactivate)
         * @see    android.view.View.OnClickListener#onClick(android.view.View)
         */
        @Override
        public final void onClick(final View unused) {
            // build popup
            final ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.newBuilder();
            builder.setTitleId2(R.string.account_reactivate_popup_title);
            builder.setMessageId2(R.string.account_reactivate_popup_message);
            builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS,
                R.string.account_reactivate_popup_cancel_button);
            builder.setPositiveButton(ConfirmDialogFragment.DialogButton.CALLBACK,
                R.string.account_reactivate_confirm_button);
            builder.setPageNameId2(R.string.tracker_account_admin_reactivate_popup);
            // Targeting this fragment sends the result to onDialogResult with the
            // "dialogReactivate" tag.
            builder.setTargetFragment(AccountAdminFragment.this);

            // build popup
            final ConfirmDialogFragment dialogFragment = builder.build();

            // show popup
            dialogFragment.showDialog(requireFragmentManager(), "dialogReactivate");
        }
    }

    /**
     * Handles unsubscribe clicks.
     */
    public final class UnsubscribeClickListener implements View.OnClickListener {
        /**
         * Handles unsubscribe button clicks.
         *
         * @param  v  the clicked button (unsubscribe)
         * @see    android.view.View.OnClickListener#onClick(android.view.View)
         */
        @Override
        public final void onClick(final View v) {
            // check demo mode
            final boolean isDemoAppMode = v.getResources().getBoolean(R.bool.demo_mode_active);

            // In demo mode the confirmation never opens, and a toast reports that the option is
            // blocked.
            if (!isDemoAppMode) {
                // build popup
                final ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.newBuilder();
                builder.setTitleId2(R.string.account_deactivate_popup_title);
                builder.setMessageId2(R.string.account_deactivate_popup_message);
                builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS,
                    R.string.account_deactivate_popup_cancel_button);
                builder.setPositiveButton(ConfirmDialogFragment.DialogButton.CALLBACK,
                    R.string.account_deactivate_popup_confirm_button);
                // Cancelling the dialog is treated as the negative button, so only the confirm
                // button reaches onDialogResult with RESULT_OK.
                builder.setCancelAction(ConfirmDialogFragment.DismissMode.NEGATIVE);
                builder.setPageNameId2(R.string.tracker_account_admin_unsubscribe_popup);
                builder.setTargetFragment(AccountAdminFragment.this);

                // build popup
                final ConfirmDialogFragment dialogFragment = builder.build();

                // show popup
                dialogFragment.showDialog(requireFragmentManager(), "dialogUnsubscribe");
            }
            else {
                // show toast
                Toast.makeText(v.getContext(), R.string.demo_app_option_blocked_toast, Toast.LENGTH_LONG).show();
            }
        }
    }
}
