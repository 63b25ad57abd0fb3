/*
 * Shows a promotion popup for a given id. showPromotion adds a headless, retained fragment that
 * loads the promotion once and replaces itself with a PromotionDialogFragment. Two tags per id,
 * one for the loading fragment and one for the dialog, stop the same promotion from being added
 * again while it loads or is on screen. On a response, the first item's target URL, artwork and id
 * go into the dialog's arguments; on an empty list or an error, the fragment only removes itself.
 * The dialog tracks which button was pressed and, on positive, opens the target URL through
 * AppUtils.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment.DialogButton;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment.DismissMode;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment.PopupBuilder;
import com.altarel.mobile.android.rbtplus.ui.widget.BetterNetworkImageView;

import de.tmobile.android.app.rbt.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import com.android.volley.Response;
import unnamed.PromotionProto.Promotion;
import unnamed.PromotionProto.PromotionResponse;
import unnamed.ImageRequest;
import unnamed.PurchaseReason;
import unnamed.RequestCallback;
import com.android.volley.VolleyError;
import unnamed.ShareJoyHost;
import unnamed.StringUtils;
import unnamed.TextBuilder;
import unnamed.Tracker;

public class PromotionFragment extends ShareJoyHost {
    /**
     * Guards onStart so the request is sent once per instance; a retained fragment survives
     * configuration changes, and onStart runs again after them.
     */
    public boolean started = false;
    
    public static void showPromotion(BaseActivity activity, String promotionId) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        
        // These two tags must match the ones used when adding: this fragment's tag here and the
        // dialog's tag in PromotionCallback.
        String fragmentTag = StringUtils.concatPair("promotionFragment.", promotionId);
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            String dlgTag = "promotionDialogFragment." + promotionId;
            if (supportFragmentManager.findFragmentByTag(dlgTag) == null) {
                Bundle args = new Bundle();
                args.putString("promotionId", promotionId);
                
                Fragment fragment = new PromotionFragment();
                fragment.setArguments(args);
                fragment.setRetainInstance(true);
                
                FragmentTransaction ft = supportFragmentManager.beginTransaction();
                // Container 0 adds the fragment without a view, so it only does the loading.
                ft.add(0, fragment, fragmentTag);
                // A plain commit throws if the activity has already saved its state, so callers
                // must not call this after that point.
                ft.commit();
            }
        }
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        if (started) {
            return;
        }
        
        started = true;
        
        PromotionCallback promotionCallback = new PromotionCallback();
        // The same callback object receives both success and error, wrapped with the fragment's
        // request context.
        RequestCallback callback = new RequestCallback<>(requestContext, promotionCallback, promotionCallback);
        
        // The "promotionId" argument is always set by showPromotion.
        String url = ServerUrls.promotionUrl(getArguments().getString("promotionId"));
        
        ImageRequest request = new ImageRequest<>(0, url, new PromotionResponse.PromotionResponseBuilder(), callback, callback);
        RbtPlusApplication.instance.enqueue(request);
    }
    
    public final class PromotionCallback implements Response.ErrorListener, Response.Listener {
        @Override
        public final void onResponse(Object result) {
            // Only the first promotion item is used; an empty item list removes the loader
            // without a popup.
            PromotionResponse response = (PromotionResponse) result;
            String promotionId = getArguments().getString("promotionId");
            
            // The id is saved as shown before the item count is checked, so even an empty response
            // marks the homepage popup as shown.
            if (promotionId.equals(AppConfig.homepagePromotionPopupName.getValue())) {
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString("homepage.promotionPopup.shown", promotionId).apply();
            }
            
            FragmentManager fragmentManager = PromotionFragment.this.requireFragmentManager();
            int requestCode = PromotionDialogFragment.defaultRequestCode;
            
            if (response.getItemCount() == 0) {
                PromotionFragment.this.dismiss();
                return;
            }
            Promotion promotion = response.getItem(0);
            Bundle args = new Bundle();
            args.putString("targetUrl", promotion.getTargetUrl());
            args.putString("artwork", promotion.getArtwork());
            // The dialog's arguments and tag use the id from the response, not the argument.
            args.putString("promotionId", response.getPromotionId());
            PopupBuilder builder = ConfirmDialogFragment.builderWithArgs(args);
            
            builder.setTitleText2(promotion.getTitle());
            builder.setLayoutId(R.layout.dialog_home_promotion);
            
            builder.setNegativeButton(DialogButton.SUBCLASS, R.string.home_promo_popup_dismiss_button);
            builder.setPositiveButton(DialogButton.SUBCLASS, R.string.home_promo_popup_show_more_button);
            
            builder.setCancelAction(DismissMode.NEGATIVE);
            builder.setPageNameId2(R.string.tracker_home_promotion_popup);
            
            PromotionDialogFragment dlg = new PromotionDialogFragment();
            builder.applyTo(dlg);
            // Allows state loss because the response can arrive after the activity saved its
            // state; the dialog is then not shown. Its tag matches the dialog check in
            // showPromotion.
            fragmentManager.beginTransaction().add(dlg, TextBuilder.of("promotionDialogFragment.").append(response.getPromotionId()).toString()).commitAllowingStateLoss();
            
            // Removing this fragment afterwards leaves only the dialog tag, which still blocks a
            // duplicate while the popup is open.
            PromotionFragment.this.dismiss();
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            // On failure no popup is shown; removing the fragment frees its tag, so a later
            // showPromotion can try again.
            PromotionFragment.this.dismiss();
        }
    }
    
    public static final class PromotionDialogFragment extends ConfirmDialogFragment {
        public static final int defaultRequestCode;

        static {
            defaultRequestCode = 0;
        }
        
        @Override
        public final void onPositiveClick() {
            trackPopupAction(true);
            
            BaseActivity activity = (BaseActivity) requireActivity();
            // When no intent can be made for the target URL, nothing is launched.
            Intent intent = AppUtils.createIntent(activity, getArguments().getString("targetUrl"));
            if (intent != null) {
                AppUtils.prepareIntent(intent, true, activity, PurchaseReason.PROMOTION_POPUP, getArguments().getString("promotionId"));
                AppUtils.launchIntent(activity, intent);
            }
        }

        @Override
        public final void onNegativeClick() {
            trackPopupAction(false);
        }
        
        public final void trackPopupAction(boolean continued) {
            // Events are sent only when tracking is enabled, with the action type "continue" or
            // "dismiss" and the promotion id.
            if (Tracker.getInstance().isEnabled()) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                String actionType = continued ? "continue" : "dismiss";
                params.put(getString(R.string.tracker_common_param_action_type), actionType);
                params.put(getString(R.string.tracker_common_param_promotion_name), getArguments().getString("promotionId"));
                
                Tracker.getInstance().trackEvent(R.string.tracker_home_promotion_popup_event, params);
            }
        }

        @Override
        public final Map<String, Object> getTrackingParams() {
            return Collections.singletonMap(getString(R.string.tracker_common_param_promotion_name), getArguments().getString("promotionId"));
        }
        
        @Override
        public final void onStart() {
            super.onStart();
            
            // Runs after super.onStart. The artwork argument is turned into an image URL by
            // ServerUrls.imageTemplateUrl and loaded with the app's shared image loader.
            BetterNetworkImageView artworkView = dialog.getWindow().getDecorView().findViewById(R.id.artwork);
            artworkView.loadImage(ServerUrls.imageTemplateUrl(getArguments().getString("artwork")), RbtPlusApplication.instance.getImageLoader());
        }
    }

    /**
     * Removes this headless fragment once its promotion was shown or could not be loaded.
     */
    public final void dismiss() {
        // Allows state loss because this runs from network callbacks that can arrive after the
        // state was saved.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
