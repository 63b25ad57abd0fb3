/*
 * Onboarding screen that shows the chosen tone, offers terms and withdrawal links, and starts
 * activation. loadTone fetches the tone's product data by id only while none is held, showing
 * progress meanwhile. The activation button asks ToneSelectionManager for the current settings.
 * showActivationFragment adds an ActivationFragment under a fixed tag unless one is already
 * present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.ToneSelectionManager;
import com.altarel.mobile.android.rbtplus.ui.activity.ActivationFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.FaqContentActivity;

import de.tmobile.android.app.rbt.R;

public final class ToneSubscribeFragment extends OnboardingFragment implements View.OnClickListener, LinkTextHelper.OnLinkClickListener {
    public static final int DEFAULT_POSITION;
    public ShopProto.Product toneDetails;
    public ToneListItemHolder toneDetailsView;
    public TextView termsText;

    static {
        DEFAULT_POSITION = 0;
    }

    /**
     * The request is updated with the tone id even when an existing fragment means no new one is
     * added. The tag check stops repeated calls from stacking a second ActivationFragment. A new
     * fragment receives the current settings and the tracker's funnel id.
     */
    public static void showActivationFragment(androidx.fragment.app.FragmentManager fragmentManager, String str) {
        ToneSelectionManager.updateRequest(str, null);
        if (fragmentManager.findFragmentByTag("ActivationFragment") == null) {
            ActivationFragment newInstance = ActivationFragment.newInstance(ToneSelectionManager.currentSettings, Tracker.getInstance().getFunnelNameId());
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Container id 0 adds the fragment without placing it in any view container.
            transaction.add(0, newInstance, "ActivationFragment");
            transaction.commit();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_subscribe_with_tone, viewGroup, false);
        ScrollView scrollView = (ScrollView) inflate.findViewById(R.id.authentication_scroll_layout);
        // ToneListItemHolder wraps the selected-tone area of the layout; its second argument is
        // null here.
        this.toneDetailsView = new ToneListItemHolder(scrollView.findViewById(R.id.authentication_selected_tone_details), null);
        ((Button) scrollView.findViewById(R.id.button_action_activation)).setOnClickListener(this);
        TextView textView = (TextView) scrollView.findViewById(R.id.text_terms);
        this.termsText = textView;
        // This fragment is passed as the link listener, so links in the terms text arrive in
        // onLinkClick.
        AppUtils.setupTermsText(textView, true, AppConfig.authenticationPageEnabledItems, this);
        // Scrolls so that the terms text is in view.
        ScrollHelper.scrollToView(scrollView, this.termsText);
        return inflate;
    }

    @Override
    public final void loadTone(boolean z) {
        if (this.toneDetails == null) {
            showProgress();
            // The tone id comes from the fragment arguments under toneId, so arguments must have
            // been set or this call throws.
            String url = ServerUrls.productUrl(getArguments().getString("toneId"));
            ShopProto.Product defaultInstance = ShopProto.Product.DEFAULT_INSTANCE;
            // The response is parsed into a ShopProto.Product builder, and the request is queued
            // on the application-wide instance. Both callbacks are given this fragment.
            RbtPlusApplication.instance.enqueue(new ImageRequest<>(0, url, new ShopProto.Product.Builder(), new c90(this, 11), new sc0(this, 6)));
        }
    }

    @Override
    public final String getTrackerPageName() {
        return getString(R.string.tracker_subscription_page);
    }

    @Override
    public final void onClick(View view) {
        // Only the activation button is handled. Any other view using this listener is ignored.
        if (view.getId() == R.id.button_action_activation) {
            ToneSelectionManager.fetchCurrentSettings(new CallbackAdapter(this, 8), new c90(this, 8));
        }
    }

    @Override
    public final void onLinkClick(View view, String str) {
        // Each known link key logs its tracker event and opens the matching text page with a title
        // from resources. Unknown keys do nothing.
        if ("TERMSANDCONDITIONS".equals(str)) {
            Tracker.getInstance().trackEvent(R.string.tracker_tone_terms_event);
            FaqContentActivity.start(requireActivity(), AppConfig.termsTextKey.getValue(),
                    getText(R.string.actionbar_terms_title));
        } else if ("WITHDRAW".equals(str)) {
            Tracker.getInstance().trackEvent(R.string.tracker_tone_withdrawal_event);
            FaqContentActivity.start(requireActivity(), AppConfig.withdrawalTextKey.getValue(),
                    getText(R.string.actionbar_withdrawal_title));
        }
    }
}
