/*
 * Runs the sign-in and registration screen: it offers either a cellular "comfort" login or a form
 * for a phone number plus an SMS PIN, then authenticates through TokenManager. On success it
 * either starts the purchase flow (onboarding) or finishes the activity with RESULT_OK.
 * createContentView wires the views and picks the visible section from the intent action and
 * network state. onClick drives the PIN path by posting /oauth/sendPin and then calling
 * TokenManager.authenticate with the PIN, and SendPinCallback turns the send-pin reply into the
 * PIN step or an error popup. When Play services is present, one Google API client is built and
 * kept, and an SMS retriever receiver may be registered. isPinRequested is the shared flag that
 * chooses the phone step or the PIN step, and it is kept with the retained instance.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.ContactUtils;
import com.altarel.mobile.android.rbtplus.ui.PurchaseFlow;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;
import com.altarel.mobile.android.rbtplus.ui.SmsRetrieverReceiver;
import unnamed.TaskDispatcher;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AppUtils;
import unnamed.TokenManager;
import unnamed.ProtoPostRequest;
import unnamed.ImageRequest;
import unnamed.LinkTextHelper;
import unnamed.OnboardingFragment;
import unnamed.ProfileSettingsProto;
import unnamed.RequestCallback;
import unnamed.ScrollHelper;
import unnamed.ShopProto;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.ToneListItemHolder;
import unnamed.ShopProto;
import unnamed.Tracker;
import unnamed.aq;
import unnamed.b30;
import unnamed.be0;
import unnamed.c90;
import unnamed.d3;
import unnamed.ef0;
import unnamed.f3;
import unnamed.g3;
import unnamed.gm;
import unnamed.h3;
import unnamed.hj0;
import unnamed.i3;
import unnamed.j3;
import unnamed.ki0;
import unnamed.l3;
import unnamed.ld;
import unnamed.lr;
import unnamed.oh0;
import unnamed.ok0;
import unnamed.p9;
import unnamed.pa0;
import unnamed.q2;
import unnamed.qg0;
import unnamed.qk0;
import unnamed.r50;
import unnamed.rh0;
import unnamed.tc0;
import unnamed.un;
import unnamed.w0;
import unnamed.wh0;
import unnamed.y00;
import unnamed.zp;

/**
 * The fragment is the listener for its own buttons, text inputs and terms links, and it is passed
 * as the connection callback when the API client is built, so all of these events come back into
 * this one instance.
 */
public class AuthenticationFragment extends OnboardingFragment implements View.OnClickListener, View.OnKeyListener,
        LinkTextHelper.OnLinkClickListener, gm.a, OnConnectionFailedListener, SmsRetrieverReceiver.PinListener {
    /**
     * Matches the literal client id 0 that buildGoogleApiClient uses when it registers with the
     * auto-manage helper.
     */
    public static final int AUTO_MANAGE_CLIENT_ID = 0;

    /**
     * Passed through resolveSignInStatus to startIntentSenderForResult; onActivityResult requests
     * the phone hint again for this code.
     */
    private static final int REQUEST_CODE_SHOW_HINT_CREDENTIALS = 1;
    /**
     * For this code, onActivityResult reads a Credential extra from a RESULT_OK reply and copies
     * its id into the phone field.
     */
    private static final int REQUEST_CODE_CREDENTIAL_SAVE = 3;

    /**
     * These values are compared with ErrorCode.ordinal() in SendPinCallback, so they must follow
     * the enum's declaration order. For example, an error whose ordinal is 10 shows the
     * invalid-number popup.
     */
    private static final int INVALID_MSISDN_ERROR_CODE = 10;
    private static final int TOO_MUCH_LOAD_ERROR_CODE = 9;
    private static final int TOO_MANY_ATTEMPS_ERROR_CODE = 8;
    private static final int TOO_MANY_SMS_ERROR_CODE = 7;

    /**
     * Read from the "toneId" argument and used by refresh to build the product URL for onboarding.
     */
    public String toneId;
    /**
     * True only when a toneId argument exists and the intent action is REGISTER; it drives the
     * tone preview, the purchase flow and the tracker names.
     */
    public boolean isOnboarding;
    /**
     * True for any REGISTER intent, with or without a tone; it is passed to every tracker call
     * that takes it.
     */
    public boolean isRegistering;

    /**
     * Built lazily by buildGoogleApiClient and then reused, so the auto-manage registration under
     * id 0 happens once per fragment instance.
     */
    public ef0 googleApiClient;
    public boolean isPinRequested;
    /**
     * Set once a resolution intent has been launched and cleared in onActivityResult; while it is
     * set, resolveSignInStatus does nothing.
     */
    public boolean isResolutionPending;
    /**
     * Makes onViewStateRestored request a credential only once, even after the view is recreated
     * around the retained instance.
     */
    public boolean autoSignInAttempted;

    public ScrollView scrollLayout;
    public ToneListItemHolder toneDetailsView;
    public ViewGroup pinSection;
    public ViewGroup comfortSection;
    public EditText phoneNumberInput;
    public EditText pinCodeInput;
    public Button pinActionButton;
    public Button resendPinButton;
    public TextView termsText;
    public TextView comfortTermsText;
    public Button registerButton;
    public CheckBox stayLoggedInCheckBox;
    public ViewGroup stayLoggedInCard;
    public ViewGroup comfortStayLoggedInCard;
    public TextView resendSmsText;

    public final Handler handler;
    /**
     * Computed once in the constructor; a result of 0 (ConnectionResult.SUCCESS) means Play
     * services can be used. This value gates the API client, the credential request and the
     * forAndroidSmsReceiver flag.
     */
    public final boolean isPlayServicesAvailable;

    public ShopProto.Product selectedTone;
    /**
     * Normalized number from the last send-pin attempt; the register step authenticates with this
     * value, not with the current text of the field.
     */
    public String msisdn;
    /**
     * refresh loads the onboarding product only while this is still null.
     */
    public ShopProto.Product toneRequest;

    /**
     * Registered on the application context rather than the activity, so it has to be removed
     * explicitly; onDestroy and unregisterSmsReceiver do that.
     */
    public SmsRetrieverReceiver smsReceiver;

    /**
     * setRetainInstance keeps this object, with its flags and API client, across activity
     * recreation. The Play services check needs the application instance and stays false if none
     * exists yet.
     */
    public AuthenticationFragment() {
        isPinRequested = false;
        setRetainInstance(true);
        handler = new Handler();
        boolean playServicesAvailable = false;
        RbtPlusApplication app = RbtPlusApplication.instance;
        if (app != null) {
            playServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app) == 0;
        }
        isPlayServicesAvailable = playServicesAvailable;
    }

    /**
     * Final step after a successful login. Onboarding hands off to PurchaseFlow.start; every other
     * case returns RESULT_OK with an empty intent to the caller and closes the activity.
     */
    public static void completeAuthentication(AuthenticationFragment fragment) {
        Tracker.getInstance().trackAuthenticated(fragment.selectedTone, fragment.isRegistering);
        if (fragment.isOnboarding) {
            PurchaseFlow.start(new g3(fragment, 1), new f3(fragment, 1));
        } else {
            Activity activity = fragment.requireActivity();
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    /**
     * Dismisses the dialog that showProgress opened, using the same fragment manager.
     */
    public static void hideProgress(AuthenticationFragment fragment) {
        ProgressDialogFragment.dismissProgress(fragment.requireFragmentManager());
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The comfort and PIN sections both sit inside the scroll layout; the code below shows
        // exactly one of them.
        View rootView = inflater.inflate(R.layout.fragment_authentication, container, false);
        scrollLayout = rootView.findViewById(R.id.authentication_scroll_layout);
        comfortSection = scrollLayout.findViewById(R.id.authentication_page_section_comfort);
        pinSection = scrollLayout.findViewById(R.id.authentication_page_section_pin);

        // isOnboarding depends on the tone argument, while isRegistering depends only on the
        // action. A REGISTER intent without a toneId gives isRegistering true and isOnboarding
        // false.
        Bundle args = getArguments();
        if (args != null && args.containsKey("toneId")) {
            toneId = args.getString("toneId");
            isOnboarding = "com.altarel.mobile.android.rbtplus.REGISTER".equals(requireActivity().getIntent().getAction());
        }

        isRegistering = "com.altarel.mobile.android.rbtplus.REGISTER".equals(requireActivity().getIntent().getAction());

        // The tone preview exists only during onboarding; otherwise toneDetailsView stays null.
        View selectedToneDetailsContainer = scrollLayout.findViewById(R.id.authentication_selected_tone_details);
        if (isOnboarding) {
            selectedToneDetailsContainer.setVisibility(View.VISIBLE);
            toneDetailsView = new ToneListItemHolder(selectedToneDetailsContainer, null);
        } else {
            selectedToneDetailsContainer.setVisibility(View.GONE);
        }

        TextView infoTextView = comfortSection.findViewById(R.id.authentication_page_comfort_more_info);
        LinkTextHelper.setLinkText(infoTextView, null, 0, R.string.authentication_comfort_more_info, 0, this);

        final Button comfortMobileButton = comfortSection.findViewById(R.id.authentication_page_comfort_button_mobile);
        comfortMobileButton.setOnClickListener(this);
        comfortTermsText = comfortSection.findViewById(R.id.text_terms_comfort);
        comfortSection.findViewById(R.id.authentication_page_comfort_button_sms).setOnClickListener(this);
        comfortSection.<CheckBox>findViewById(R.id.stay_logged_in_checkbox);
        comfortStayLoggedInCard = comfortSection.findViewById(R.id.stay_logged_in_card);

        phoneNumberInput = pinSection.findViewById(R.id.phone_number);
        pinCodeInput = pinSection.findViewById(R.id.pin_code);
        pinActionButton = pinSection.findViewById(R.id.button_action_pin);
        resendPinButton = pinSection.findViewById(R.id.button_action_resend_pin);
        registerButton = pinSection.findViewById(R.id.button_action_register);
        stayLoggedInCheckBox = pinSection.findViewById(R.id.stay_logged_in_checkbox);
        stayLoggedInCard = pinSection.findViewById(R.id.stay_logged_in_card);
        termsText = pinSection.findViewById(R.id.text_terms);
        resendSmsText = pinSection.findViewById(R.id.text_resend_sms);

        // Only the LOGIN action gets login labels. Every other action, REGISTER included, gets
        // register labels and has both terms texts filled.
        if ("com.altarel.mobile.android.rbtplus.LOGIN".equals(requireActivity().getIntent().getAction())) {
            comfortMobileButton.setText(R.string.authentication_comfort_button_mobile);
            registerButton.setText(R.string.authentication_login_button);
        } else {
            comfortMobileButton.setText(R.string.authentication_comfort_register_button_mobile);
            registerButton.setText(R.string.authentication_register_button);
            AppUtils.setupTermsText(comfortTermsText, isOnboarding, AppConfig.authenticationPageEnabledItems, this);
            AppUtils.setupTermsText(termsText, isOnboarding, AppConfig.authenticationPageEnabledItems, this);
        }

        // When the refresh token is always stored, the stay-logged-in choice is hidden because it
        // has no effect.
        stayLoggedInCard.setVisibility(AppConfig.authenticationAlwaysStoreRefreshToken.getBoolean() ?
                View.GONE :
                View.VISIBLE);

        comfortStayLoggedInCard.setVisibility(View.GONE);

        pinActionButton.setOnClickListener(this);
        resendPinButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        phoneNumberInput.setOnKeyListener(this);
        pinCodeInput.setOnKeyListener(this);

        // getLine1Number is read only below Android R and only with phone permission. Any failure
        // is logged, and the field is then left for the user to fill.
        String phoneNumber = null;

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
                    AppUtils.hasPhonePermission(requireContext())) {
                TelephonyManager manager =
                        (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);
                phoneNumber = manager.getLine1Number();
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }

        // The cursor is put at the end of the prefilled number so typing continues after it.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumberInput.setText(phoneNumber);
            phoneNumberInput.setSelection(phoneNumberInput.getText().length());
        }

        // Because the instance is retained, a recreated view reopens on the step the user was on.
        if (isPinRequested) {
            showPinEntry();
        } else {
            showPhoneEntry();
        }

        Tracker tracker = Tracker.getInstance();
        tracker.cellularPage = false;

        // The silent-login setting skips the comfort choice entirely. Otherwise the cellular
        // option is offered only on a restricted network with a known operator, and
        // tracker.cellularPage records that it was offered.
        if (AppConfig.mobileAuthenticationAllowSilentLogin.getBoolean()) {
            showPinSection();
        } else {
            TokenManager contextManager = TokenManager.instance;
            boolean canUseCellular =
                    contextManager.isRestrictedNetwork() && contextManager.getCellularOperator() != null;

            if (canUseCellular) {
                pinSection.setVisibility(View.GONE);
                comfortSection.setVisibility(View.VISIBLE);

                tracker.cellularPage = true;

                // Registration in the comfort section shows the terms text and scrolls to it so it
                // is seen before the user goes on.
                if ("com.altarel.mobile.android.rbtplus.REGISTER".equals(requireActivity().getIntent().getAction())) {
                    comfortTermsText.setVisibility(View.VISIBLE);
                    ScrollHelper.scrollToView(scrollLayout, comfortTermsText);
                }

                if (isOnboarding) {
                    TextView txtOtherTermsConditionsHeading =
                            scrollLayout.findViewById(R.id.txt_buy_terms_heading);
                    txtOtherTermsConditionsHeading.setVisibility(View.VISIBLE);
                }
            } else {
                // showPinSection also builds the API client when Play services exists, so that
                // onViewStateRestored can use it.
                showPinSection();
            }
        }

        return rootView;
    }

    @Override
    public final void refresh(final boolean showProgress) {
        // During onboarding the product is fetched first, as an ImageRequest parsed into a Product
        // builder, with c90 and h3 as its callbacks. In every other case authentication runs at
        // once with no method object, unlike the carrier and password calls in onClick.
        if (isOnboarding && toneRequest == null) {
            showLoading();

            String phoneToneUrl = ServerUrls.productUrl(toneId);
            ShopProto.Product product = ShopProto.Product.DEFAULT_INSTANCE;
            ShopProto.Product.Builder builder = new ShopProto.Product.Builder();
            c90 callback = new c90(this, 6);
            h3 errorListener = new h3(this);
            ImageRequest imageRequest = new ImageRequest<>(0,
                    phoneToneUrl,
                    builder,
                    callback,
                    errorListener);
            RbtPlusApplication.instance.enqueue(imageRequest);
        } else {
            final TokenManager contextManager = TokenManager.instance;
            contextManager.authenticate(new j3(this), null);
        }
    }

    public final int getTrackerFunnelName() {
        // REGISTER with onboarding gives the quick funnel; REGISTER without onboarding gives the
        // sign-up or shop funnel depending on isSubscribing(). Any other action keeps the simple
        // login funnel.
        int result = R.string.tracker_login_simple_funnel_name;
        if ("com.altarel.mobile.android.rbtplus.REGISTER".equals(requireActivity().getIntent().getAction())) {
            if (isOnboarding) {
                result = R.string.tracker_onboarding_quick_funnel_name;
            } else {
                result = RbtPlusApplication.instance.isSubscribing() ?
                        R.string.tracker_onboarding_sign_up_funnel_name :
                        R.string.tracker_onboarding_shop_funnel_name;
            }
        }

        return result;
    }

    public final gm buildGoogleApiClient() {
        // Assembles the client in the same steps as GoogleApiClient.Builder with auto-manage: it
        // collects the APIs and their implied scopes, creates one client per API, registers the
        // result globally and hands it to the activity's auto-manage helper.
        if (googleApiClient == null) {
            // Auto-managed client with the credentials API, bound to the hosting activity
            androidx.fragment.app.FragmentActivity activity = requireActivity();
            Set scopes = new HashSet<>();
            Set requiredScopes = new HashSet<>();
            q2 optionalApiSettings = new q2<>();
            q2 apis = new q2<>();
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            be0 signInClientBuilder = qg0.a;
            ArrayList<gm.a> connectionCallbacks = new ArrayList<>();
            ArrayList<OnConnectionFailedListener> failedListeners = new ArrayList<>();
            Looper mainLooper = activity.getMainLooper();
            String packageName = activity.getPackageName();
            String activityName = activity.getClass().getName();
            // This fragment is the only connection callback passed in; failedListeners stays
            // empty.
            connectionCallbacks.add(this);
            zp lifecycleActivity = new zp(activity);
            w0 credentialsApi = d3.a_4;
            un.p(credentialsApi, "Api must not be null");
            apis.put(credentialsApi, null);
            w0.e baseClientBuilder = credentialsApi.a;
            un.p(baseClientBuilder, "Base client builder must not be null");
            // The API's implied scopes are added to both the required set and the full scope set
            // carried by the client settings.
            List impliedScopes = baseClientBuilder.a();
            requiredScopes.addAll(impliedScopes);
            scopes.addAll(impliedScopes);
            Account account = new Account("https://accounts.google.com", "com.google");
            un.h(!apis.isEmpty(), "must call addApi() to add at least one API");
            b30 defaultSignInOptions = b30.c;
            w0<b30> signInApi = qg0.c;
            // Sign-in options come from the APIs map only when the sign-in API was added;
            // otherwise the default b30.c is used.
            b30 signInOptions = apis.containsKey(signInApi) ?
                    (b30) apis.getOrDefault(signInApi, null) :
                    defaultSignInOptions;
            p9 clientSettings = new p9(account, scopes, optionalApiSettings, packageName, activityName, signInOptions);
            Map settingsApis = clientSettings.d;
            q2 apiRequired = new q2<>();
            q2 clients = new q2<>();
            ArrayList<ki0> apiCallbacks = new ArrayList<>();
            Iterator iterator = ((lr.c) apis.keySet()).iterator();
            w0 signInApiInUse = null;
            while (true) {
                lr.a keyIterator = (lr.a) iterator;
                if (!keyIterator.hasNext()) {
                    break;
                }
                w0 api = (w0) keyIterator.next();
                Object apiOptions = apis.getOrDefault(api, null);
                // An API counts as required when the client settings hold an entry for it, and
                // that flag goes both into apiRequired and into its ki0 callback.
                boolean required = settingsApis.get(api) != null;
                apiRequired.put(api, required);
                ki0 callbacks = new ki0(api, required);
                apiCallbacks.add(callbacks);
                w0.a clientBuilder = api.a;
                Objects.requireNonNull(clientBuilder, "null reference");
                w0.f apiClient = clientBuilder.c(activity, mainLooper, clientSettings, apiOptions, callbacks, callbacks);
                // Clients are keyed by api.b, and those keys are the ones ef0 receives.
                clients.put(api.b, apiClient);
                // Any client whose f() is true throws an exception: a second one fails inside the
                // loop, and a single one fails after the loop because an account is always set
                // above.
                if (apiClient.f()) {
                    if (signInApiInUse != null) {
                        String apiName = api.c;
                        String otherApiName = signInApiInUse.c;
                        int apiNameLength = String.valueOf(apiName).length();
                        int otherApiNameLength = String.valueOf(otherApiName).length();
                        throw new IllegalStateException(StringUtils.appendAll(
                                new StringBuilder(apiNameLength + 21 + otherApiNameLength), apiName,
                                " cannot be used with ", otherApiName));
                    }
                    signInApiInUse = api;
                }
            }
            if (signInApiInUse != null) {
                Object[] formatArgs = {signInApiInUse.c};
                throw new IllegalStateException(String.format("Must not set an account in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead",
                        formatArgs));
            }
            // ef0.n computes the sign-in mode from all created clients before the client object is
            // built with its own ReentrantLock.
            int signInMode = ef0.n(clients.values(), true);
            ef0 client = new ef0(activity, new ReentrantLock(), mainLooper, clientSettings, availability,
                    signInClientBuilder, apiRequired, connectionCallbacks, failedListeners, clients, 0, signInMode,
                    apiCallbacks);
            Set<gm> allClients = gm.c;
            // gm.c is a shared static set, so additions to it are made under its own monitor.
            synchronized (allClients) {
                allClients.add(client);
            }
            aq lifecycleFragment = aq.c(lifecycleActivity);
            // The helper is looked up by its tag on the activity's lifecycle fragment so that
            // repeated builds reuse it; a new helper is made only when none is found.
            rh0 autoManageHelper = lifecycleFragment.r("AutoManageHelper", rh0.class);
            if (autoManageHelper == null) {
                autoManageHelper = new rh0(lifecycleFragment);
            }
            // Fails fast if a client is already managed under id 0 on this activity.
            un.r(autoManageHelper.h.indexOfKey(0) < 0, "Already managing a GoogleApiClient with id 0");
            wh0 failedConnection = autoManageHelper.e.get();
            boolean started = autoManageHelper.d;
            String failedConnectionText = String.valueOf(failedConnection);
            int textLength = failedConnectionText.length();
            Log.d("AutoManageHelper",
                    new StringBuilder(textLength + 49).append("starting AutoManage for client ").append(0).append(" ")
                    .append(started).append(" ").append(failedConnectionText).toString());
            oh0 managedClient = new oh0(autoManageHelper, 0, client, this);
            client.e.b(managedClient);
            autoManageHelper.h.put(0, managedClient);
            // Connects at once only if the helper has started and no earlier failure is pending;
            // otherwise the client is left unconnected here.
            if (autoManageHelper.d && failedConnection == null) {
                Log.d("AutoManageHelper", "connecting ".concat(client.toString()));
                client.d();
            }
            googleApiClient = client;
        }

        return googleApiClient;
    }

    public final void requestPhoneHint() {
        // For mobile sign-in the profile is requested through SettingsCache; otherwise a tc0 task
        // runs through runWhenReady. It is called from the resolution fallback and from
        // onActivityResult.
        Tracker tracker = Tracker.getInstance();
        if (tracker.isMobileSignIn()) {
            SettingsCache.requestProfile(new g3(this, 0),
                    new f3(this, 0));
        } else {
            runWhenReady(new tc0(this, 2));
        }
    }

    /**
     * Makes the PIN form the visible section and makes sure the API client exists when Play
     * services is available.
     */
    public final void showPinSection() {
        comfortSection.setVisibility(View.GONE);
        pinSection.setVisibility(View.VISIBLE);

        if (isPlayServicesAvailable) {
            buildGoogleApiClient();
        }
    }

    /**
     * Resets the form to the phone step. The stay-logged-in card comes back only when the refresh
     * token is not always stored, and isPinRequested is cleared so a recreated view opens here.
     */
    public final void showPhoneEntry() {
        pinActionButton.setVisibility(View.VISIBLE);
        if (!AppConfig.authenticationAlwaysStoreRefreshToken.getBoolean()) {
            stayLoggedInCard.setVisibility(View.VISIBLE);
        }
        pinCodeInput.setVisibility(View.GONE);
        registerButton.setVisibility(View.GONE);
        termsText.setVisibility(View.GONE);
        resendSmsText.setVisibility(View.GONE);
        pinActionButton.setVisibility(View.VISIBLE);
        resendPinButton.setVisibility(View.GONE);

        isPinRequested = false;
    }

    public final void resolveSignInStatus(Status status, int requestCode) {
        // Only one resolution runs at a time; the flag is cleared in onActivityResult.
        if (isResolutionPending) {
            return;
        }

        boolean resolutionHandled = false;
        PendingIntent resolution = status.getResolution();
        if (resolution != null) {
            try {
                // Started from the fragment so the result comes back to onActivityResult with the
                // same request code.
                startIntentSenderForResult(resolution.getIntentSender(),
                        requestCode,
                        null,
                        0,
                        0,
                        0,
                        null);
                isResolutionPending = true;
                resolutionHandled = true;
            } catch (IntentSender.SendIntentException e) {
                // Falls back to the phone hint below
            }
        }

        // The phone-hint fallback applies only to the hint request code. A failed or missing
        // resolution for the save code does nothing.
        if (!resolutionHandled && requestCode == REQUEST_CODE_SHOW_HINT_CREDENTIALS) {
            requestPhoneHint();
        }
    }

    /**
     * Moves to the PIN step. Terms text is shown only for REGISTER, and the resend button takes
     * the place of the send button.
     */
    public final void showPinEntry() {
        stayLoggedInCard.setVisibility(View.GONE);
        pinCodeInput.setVisibility(View.VISIBLE);

        if ("com.altarel.mobile.android.rbtplus.REGISTER".equals(requireActivity().getIntent().getAction())) {
            termsText.setVisibility(View.VISIBLE);
        }

        registerButton.setVisibility(View.VISIBLE);
        resendSmsText.setVisibility(View.VISIBLE);
        pinActionButton.setVisibility(View.VISIBLE);
        pinActionButton.setVisibility(View.GONE);
        resendPinButton.setVisibility(View.VISIBLE);

        // An empty PIN field gets focus so the user can type the code; a filled one, such as one
        // entered by the SMS receiver, scrolls straight to the register button.
        if (pinCodeInput.getText().length() == 0) {
            pinCodeInput.requestFocus();
            ScrollHelper.scrollToView(scrollLayout, pinCodeInput);
        } else {
            ScrollHelper.scrollToView(scrollLayout, registerButton);
        }

        if (isOnboarding) {
            TextView txtOtherTermsConditionsHeading = scrollLayout.findViewById(R.id.txt_buy_terms_heading);
            txtOtherTermsConditionsHeading.setVisibility(View.VISIBLE);
        }

        // Setting this last lets onKey know that edits to the phone number should return to the
        // phone step.
        isPinRequested = true;
    }

    /**
     * The dialog title is fixed; only the message changes with each step.
     */
    public final void showProgress(int messageResId) {
        ProgressDialogFragment.showProgress(R.string.authentication_progress_popup_title,
                messageResId,
                requireFragmentManager());
    }

    /**
     * Removes the receiver from the application context and clears the field, so a second call
     * does nothing.
     */
    public final void unregisterSmsReceiver() {
        if (smsReceiver != null) {
            RbtPlusApplication.instance.unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hint results always trigger requestPhoneHint again, whatever the result code. Save
        // results fill the phone field only on RESULT_OK.
        switch (requestCode) {
            case REQUEST_CODE_SHOW_HINT_CREDENTIALS:
                requestPhoneHint();
                break;
            case REQUEST_CODE_CREDENTIAL_SAVE:
                if (resultCode == Activity.RESULT_OK) {
                    // The credential id is used as the phone number, and the cursor is placed
                    // after its last character.
                    Credential credential =
                            data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    phoneNumberInput.setText(credential.getId());
                    phoneNumberInput.setSelection(credential.getId().length());
                }
        }

        // Cleared for every request code so that a later resolveSignInStatus call can launch
        // again.
        isResolutionPending = false;
    }

    @Override
    public final void onClick(View view) {
        final Tracker tracker = Tracker.getInstance();

        int id = view.getId();
        if (id == R.id.authentication_page_comfort_button_mobile) {
            // The carrier method authenticates over the cellular network; the l3 callback handles
            // the outcome.
            showProgress(R.string.authentication_progress_mobile_authentication);

            tracker.trackComfortLoginChoice(getTrackerFunnelName(), isRegistering, true);

            final TokenManager contextManager = TokenManager.instance;
            contextManager.authenticate(new l3(this), new TokenManager.CarrierMethod(false));
        } else if (id == R.id.authentication_page_comfort_button_sms) {
            showPinSection();

            tracker.trackComfortLoginChoice(getTrackerFunnelName(), isRegistering, false);
        } else if (id == R.id.button_action_pin || id == R.id.button_action_resend_pin) {
            // Send and resend share this path. The normalized number must have at least 10
            // characters; for example, 9 digits are rejected with the invalid-number popup before
            // any request is sent.
            String phoneNumber = phoneNumberInput.getText().toString();
            msisdn = ContactUtils.normalizePhoneNumber(phoneNumber);

            if (TextUtils.isEmpty(msisdn) || msisdn.length() < 10) {
                ConfirmDialogFragment.showError(
                        R.string.authentication_invalid_phone_number_popup_message,
                        R.string.tracker_authentication_invalid_msisdn_popup,
                        requireFragmentManager());
                return;
            }

            showProgress(R.string.authentication_progress_sending_pin_code);

            tracker.trackEvent(R.string.tracker_authentication_pin_requested);
            tracker.trackPinRequested(getTrackerFunnelName(), isRegistering);

            final AppConfig.BooleanSetting pinSmsReceiverEnabled = AppConfig.pinSmsReceiverEnabled;
            // The receiver is registered only once. The retriever task's success and failure
            // listeners run on the main thread, and failures go to h3.
            if (pinSmsReceiverEnabled.getBoolean() && smsReceiver == null) {
                smsReceiver = new SmsRetrieverReceiver(this);
                IntentFilter smsRetrieverFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                RbtPlusApplication.instance.registerReceiver(smsReceiver, smsRetrieverFilter);

                // Start the SMS retriever so that the PIN message reaches the receiver
                RbtPlusApplication app = RbtPlusApplication.instance;
                ok0 retrieverClient = new ok0(app);
                r50.a apiCallBuilder = new r50.a<>();
                apiCallBuilder.a = new pa0(retrieverClient);
                apiCallBuilder.c = new Feature[]{qk0.a};
                apiCallBuilder.d = 1567;
                Task startTask = retrieverClient.c(1, apiCallBuilder.a());
                y00 successListener = y00.i;
                Task task = startTask;
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(executor, successListener);
                task.addOnFailureListener(executor, new h3(this));
            }

            final AuthenticationFragment.SendPinCallback sendPinCallback = new AuthenticationFragment.SendPinCallback();
            RequestCallback cb = new RequestCallback<>(requestContext,
                    sendPinCallback,
                    sendPinCallback);

            // The server is told to format the PIN SMS for the retriever only when the receiver
            // setting is on and Play services exists.
            boolean forSmsReceiver =
                    pinSmsReceiverEnabled.getBoolean() && isPlayServicesAvailable;

            HashMap<String, String> params = new HashMap<>();
            params.put("msisdn", msisdn);
            params.put("forAndroidSmsReceiver", Boolean.toString(forSmsReceiver));
            // The send-pin request is a POST to the base URL plus /oauth/sendPin with msisdn and
            // the receiver flag; its reply is parsed into a ProfileSettingsProto.Response and
            // given to SendPinCallback.
            String sendPinUrl = Strings.appendBoth(new StringBuilder(), ServerUrls.baseUrl, "/oauth/sendPin");
            ProfileSettingsProto.Response defaultResponse = ProfileSettingsProto.Response.DEFAULT_INSTANCE;
            ProfileSettingsProto.Response.Builder builder = new ProfileSettingsProto.Response.Builder();
            ProtoPostRequest sendPinRequest = new ProtoPostRequest<>(sendPinUrl, builder, cb, cb, params);
            RbtPlusApplication.instance.enqueue(sendPinRequest);
        } else if (id == R.id.button_action_register) {
            // The PIN is trimmed and must have exactly pinNumDigits characters. With 6 configured,
            // "12345" gets the invalid-PIN message and an empty field gets the empty-PIN message.
            final String pinCode = pinCodeInput.getText().toString().trim();
            if (TextUtils.isEmpty(pinCode) || pinCode.length() != AppConfig.pinNumDigits.getInt()) {
                final int titleId;
                final int trackerPageId;
                if (TextUtils.isEmpty(pinCode)) {
                    titleId = R.string.authentication_invalid_pin_code_empty_popup_message;
                    trackerPageId = R.string.tracker_authentication_invalid_pin_popup;
                } else {
                    titleId = R.string.authentication_invalid_pin_code_popup_message;
                    trackerPageId = R.string.tracker_authentication_invalid_pin_popup;
                }
                ConfirmDialogFragment.showError(titleId,
                        trackerPageId,
                        requireFragmentManager());
                return;
            }

            showProgress(R.string.authentication_progress_verifying_pin_code);

            // Uses the number stored when the PIN was sent, so the PIN is checked against the
            // number it was sent to.
            final String msisdn = this.msisdn;
            final boolean stayLoggedIn = stayLoggedInCheckBox.isChecked();

            tracker.trackEvent(R.string.tracker_authentication_login);
            tracker.trackLoginAttempt(isRegistering);

            final TokenManager contextManager = TokenManager.instance;
            // CredentialSaveCallback receives the outcome of the password login; the
            // stay-logged-in choice travels with the PIN.
            contextManager.authenticate(new CredentialSaveCallback(this),
                    new TokenManager.PasswordMethod(msisdn, pinCode, stayLoggedIn));
        }
    }

    @Override
    public final void onDestroy() {
        // Pending handler posts are dropped and the application-level receiver is removed before
        // super, so neither outlives the fragment.
        handler.removeCallbacksAndMessages(null);
        unregisterSmsReceiver();
        super.onDestroy();
    }

    @Override
    public final String getTrackerPageName() {
        // For mobile sign-in, the cellular page name is reported while the comfort section is
        // visible. Otherwise onboarding gets its own page name and every other case uses the
        // default.
        boolean isMobileSignIn = Tracker.getInstance().isMobileSignIn();
        int defaultId = R.string.tracker_authentication_page;

        if (isMobileSignIn) {
            defaultId = comfortSection.getVisibility() == View.VISIBLE ?
                    R.string.tracker_authentication_cellular_page :
                    defaultId;
            return getString(defaultId);
        } else {
            if (isOnboarding) {
                defaultId = R.string.tracker_authentication_page_onboarding_flow;
            }

            return getString(defaultId);
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs once per instance, and only when the PIN form is showing. The credential request
        // goes out only when Play services exists and the client's j() check passes, and its
        // result goes to i3.
        if (pinSection.getVisibility() == View.VISIBLE && !autoSignInAttempted) {
            autoSignInAttempted = true;

            if (isPlayServicesAvailable && buildGoogleApiClient().j()) {
                ld request = new ld(4,
                        true,
                        new String[0],
                        null,
                        null,
                        false,
                        null,
                        null,
                        false);
                gm client = buildGoogleApiClient();
                un.p(client, "client must not be null");
                client.g(new hj0(client, request))
                        .h(new i3(this, 0));
            }
        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any key on the phone field during the PIN step returns to the phone step, so a changed
        // number needs a new PIN. Returning false lets the key still reach the field.
        if (v == phoneNumberInput) {
            if (isPinRequested) {
                showPhoneEntry();
            }
        }
        return false;
    }

    @Override
    public final void l(int cause) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public final void onLinkClick(View view, String url) {
        Tracker tracker = Tracker.getInstance();
        // The link tokens TERMSANDCONDITIONS and WITHDRAW open FaqContentActivity with the
        // configured text keys. Any other token is handled only for the comfort more-info text,
        // which opens an info popup.
        if ("TERMSANDCONDITIONS".equals(url)) {
            tracker.trackEvent(R.string.tracker_tone_terms_event);

            FaqContentActivity.start(requireActivity(),
                    AppConfig.termsTextKey.getString(),
                    getText(R.string.actionbar_terms_title));
        } else if ("WITHDRAW".equals(url)) {
            tracker.trackEvent(R.string.tracker_tone_withdrawal_event);

            FaqContentActivity.start(requireActivity(),
                    AppConfig.withdrawalTextKey.getString(),
                    getText(R.string.actionbar_withdrawal_title));
        } else {
            int id = view.getId();
            if (id == R.id.authentication_page_comfort_more_info) {
                ConfirmDialogFragment.PopupBuilder popup = ConfirmDialogFragment.newBuilder();
                popup.setTitleId2(R.string.authentication_comfort_more_info_popup_title);
                popup.setMessageId2(R.string.authentication_comfort_more_info_popup_text);
                popup.setPositiveButton(ConfirmDialogFragment.DialogButton.DISMISS,
                        R.string.authentication_comfort_more_info_popup_button);
                popup.setPageNameId2(R.string.tracker_authentication_page_comfort_more_info_popup);
                popup.build().show(requireFragmentManager(), "comfortLoginMoreInfoDialog");
            }
        }
    }

    /**
     * Handles the reply to the send-pin POST. On SUCCESS it moves to the PIN step; any other
     * status or a network error ends in an error popup, and the progress dialog is closed on every
     * path.
     */
    public final class SendPinCallback implements Response.Listener<Object>, Response.ErrorListener {
        @Override
        public final void onResponse(Object result) {
            ProfileSettingsProto.Response response = (ProfileSettingsProto.Response) result;
            if (response.status == ProfileSettingsProto.ResultStatus.SUCCESS) {
                hideProgress(AuthenticationFragment.this);
                showPinEntry();

                Toast.makeText(requireContext(),
                        R.string.authentication_send_pin_code_success_toast,
                        Toast.LENGTH_SHORT)
                        .show();
            } else {
                // The common error popup is the fallback for a null error code and for any ordinal
                // the switch does not list.
                int errMsgId = R.string.common_error_popup_message;
                int errPageId = R.string.tracker_common_error_popup;

                ProfileSettingsProto.ErrorCode error = response.errorCode;
                if (error != null) {
                    switch (error.ordinal()) {
                        case TOO_MANY_SMS_ERROR_CODE:
                            errMsgId = R.string.authentication_too_many_sms_popup_message;
                            errPageId = R.string.tracker_authentication_brute_force_popup;
                            break;
                        case TOO_MANY_ATTEMPS_ERROR_CODE:
                            errMsgId = R.string.authentication_too_many_attempts_popup_message;
                            errPageId = R.string.tracker_authentication_brute_force_popup;
                            break;
                        case TOO_MUCH_LOAD_ERROR_CODE:
                            errMsgId = R.string.authentication_too_much_load_popup_message;
                            errPageId = R.string.tracker_authentication_brute_force_popup;
                            break;
                        case INVALID_MSISDN_ERROR_CODE:
                            errMsgId = R.string.authentication_invalid_phone_number_popup_message;
                            errPageId = R.string.tracker_authentication_invalid_msisdn_popup;
                            break;
                        default:
                            break;
                    }
                }

                // The progress dialog is hidden before the error dialog is shown so the two do not
                // stack.
                hideProgress(AuthenticationFragment.this);

                ConfirmDialogFragment.showError(errMsgId,
                        errPageId,
                        requireFragmentManager());
            }
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            // Network or parsing failures show only the common error popup, and the form stays on
            // its current step.
            hideProgress(AuthenticationFragment.this);
            ConfirmDialogFragment.showCommonError(requireFragmentManager());
        }
    }
}
