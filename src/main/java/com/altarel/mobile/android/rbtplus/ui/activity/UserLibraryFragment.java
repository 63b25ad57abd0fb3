/*
 * Lists the tones from the user's profile in an active and an expired section, with an empty-state
 * view when nothing remains after configured tones are hidden. A composite adapter of five parts
 * holds, in order, the empty-state header, the active heading, the active items, the expired
 * heading and the expired items, and bindAdapter fills or clears each by index. Deleting a tone
 * goes through a confirm dialog that posts a delete request and refreshes the list on success; the
 * buy button on an expired tone opens the tone screen with purchase extras.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.BaseListFragment;
import com.android.volley.Response;
import unnamed.CompositeAdapter;
import unnamed.ExpiryChecker;
import unnamed.ListAdapterProvider;
import unnamed.ListHeader;
import unnamed.ProfileSettingsProto;
import unnamed.PurchaseReason;
import unnamed.RequestData;
import com.android.volley.VolleyError;
import unnamed.RingtonePlayer;
import unnamed.ShopProto;
import unnamed.Strings;
import unnamed.Tracker;

public class UserLibraryFragment extends BaseListFragment implements ListAdapterProvider {
    @Override
    public final int getLayoutResId() {
        return R.layout.listfragment_base_with_padding;
    }

    @Override
    public final boolean hasPadding() {
        return true;
    }

    @Override
    public final String getPageName() {
        return getString(R.string.tracker_user_library_page);
    }

    @Override
    public final void bindAdapter(final Object data, final ListAdapter adapter) {
        // The data must be a ProductList; its list is copied before hidden tones are removed, so
        // only the copy changes.
        List<ShopProto.Product> products = ((ShopProto.ProductList) data).products_;
        CompositeAdapter compositeAdapter = (CompositeAdapter) adapter;
        LayoutInflater inflater = LayoutInflater.from(requireContext());

        List<ShopProto.Product> models = new ArrayList(products);
        List<String> hiddenIds = (List<String>) AppConfig.userLibraryHiddenToneIds.getValue();

        if (!models.isEmpty() && !hiddenIds.isEmpty()) {
            // Walks from the end, removing products whose getArtist value is in the hidden list;
            // the counter drops by one per removal and the walk stops at zero. For instance,
            // hidden ids [a, b] over products [a, x, a, b] remove b, then the last a, and stop,
            // leaving [a, x].
            ListIterator<ShopProto.Product> iterator = models.listIterator(models.size());
            // stop once every hidden id has been removed
            for (int i = hiddenIds.size(); i != 0 && iterator.hasPrevious(); ) {
                if (hiddenIds.contains(iterator.previous().getArtist())) {
                    iterator.remove();
                    i--;
                }
            }
        }

        // Indexes follow the order in createAdapter: 0 is the empty state, 1 the active heading
        // and 3 the expired heading, while 2 and 4 hold the item lists.
        ListHeader noTones = (ListHeader) compositeAdapter.getAdapter(0);
        ListHeader expired = (ListHeader) compositeAdapter.getAdapter(3);
        ListHeader active = (ListHeader) compositeAdapter.getAdapter(1);

        // When every tone is hidden or none exist, only the empty-state view is shown. The item
        // adapters are cleared.
        if (models.isEmpty()) {
            ((RequestData) compositeAdapter.getAdapter(2)).setItems(new ArrayList<ShopProto.Product>());
            ((RequestData) compositeAdapter.getAdapter(4)).setItems(new ArrayList<ShopProto.Product>());
            TextView noTracks = (TextView) inflater
                    .inflate(R.layout.library_no_tones, (ListView) listView, false);
            noTracks.setText(R.string.library_no_tones_title);
            noTones.setView(noTracks);

            // Both headings are cleared so no section title shows above the empty-state text.
            active.setView(null);
            expired.setView(null);
            return;
        }

        List<ShopProto.Product> active1 = new ArrayList<>();
        List<ShopProto.Product> expired1 = new ArrayList<>();
        ExpiryChecker checker = AppConfig.contentExpireNoticePeriod.get();
        // One timestamp is taken before the loop so every product is compared against the same
        // moment.
        long p2 = System.currentTimeMillis();

        for (ShopProto.Product product : models) {
            // A product counts as expired only when it has an expire date and the checker's
            // computed time lies before now; products without a date are always active.
            if (product.hasExpireDate() && checker.toExpiryMillis(product.expireDate_, true) < p2) {
                expired1.add(product);
            } else {
                active1.add(product);
            }
        }

        RequestData expiredTones = (RequestData) compositeAdapter.getAdapter(4);
        expiredTones.setItems(expired1);

        // The expired heading appears only when at least one tone has expired.
        if (!expired1.isEmpty()) {
            View expiredHeading = inflater
                    .inflate(R.layout.listitem_common_heading_short, (ListView) listView, false);
            TextView expiredLabel = expiredHeading.findViewById(R.id.text_list_heading);
            expiredLabel.setText(R.string.library_expired_tracks_title);
            expired.setView(expiredHeading);
        } else {
            expired.setView(null);
        }

        // The active heading is shown whenever any tone is left, even if all of them are expired.
        View activeHeading = inflater.inflate(R.layout.listitem_common_heading_short, (ListView) listView, false);
        TextView activeLabel = activeHeading.findViewById(R.id.text_list_heading);
        activeLabel.setText(R.string.library_purchased_tracks_title);
        active.setView(activeHeading);

        RequestData tones = (RequestData) compositeAdapter.getAdapter(2);
        tones.setItems(active1);
        noTones.setView(null);
    }

    @Override
    public final void onItemAction(final View view, final Object data) {
        ShopProto.Product product = (ShopProto.Product) data;
        int viewId = view.getId();

        // The tone id travels in the dialog's arguments under "toneId", taken from getArtist, so
        // the dialog can read it after being recreated.
        if (viewId == R.id.delete_icon) {
            Bundle parameters = new Bundle();
            parameters.putString("toneId", product.getArtist());

            Tracker.getInstance().trackEvent(R.string.tracker_common_delete_event);

            ConfirmDialogFragment.PopupBuilder builder = new ConfirmDialogFragment.PopupBuilder(parameters);
            builder.setTitleId2(R.string.library_delete_popup_title);
            builder.setMessageId2(R.string.library_delete_popup_message);

            builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS, R.string.common_cancel_button);
            builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.common_delete_button);
            builder.setPageNameId2(R.string.tracker_user_library_delete_popup);

            ConfirmDialogFragment dialog = new DeleteToneDialog();
            builder.applyTo(dialog);

            dialog.show(requireFragmentManager(), "deleteToneDialog");
        } else if (viewId == R.id.btn_common_listitem_buy) {
            // Expired tones are reopened on the tone screen with purchase extras marked
            // EXPIRED_CONTENT, passing this list's page name.
            Context context = requireContext();

            Intent intent = ShowToneActivity.createIntent(context, product, getPageName());
            AppUtils.addPurchaseExtras(intent, true, context, PurchaseReason.EXPIRED_CONTENT, null);

            context.startActivity(intent);
        }
    }

    @Override
    public final ListAdapter createAdapter(final Context context) {
        // The order of these five adapters is the index contract bindAdapter relies on.
        List adapterList = new ArrayList<>();
        adapterList.add(new ListHeader(null, false));
        adapterList.add(new ListHeader(null, false));
        adapterList.add(new RequestData(context, R.layout.listitem_common_library_tone, this));
        adapterList.add(new ListHeader(null, false));
        adapterList.add(new RequestData(context, R.layout.listitem_common_library_expired_tone, this));

        return new CompositeAdapter(adapterList, null);
    }

    /**
     * Static and found back through the tag "fragment.userLibrary", so the host fragment must be
     * registered under that tag.
     */
    public static class DeleteToneDialog extends ConfirmDialogFragment {
        @Override
        public final void onPositiveClick() {
            // The delete event is tracked here as well as when the delete icon is tapped.
            Tracker.getInstance().trackEvent(R.string.tracker_common_delete_event);

            /* Handle user confirmation of "delete tone". Remove the tone from the user's library. */
            UserLibraryFragment fragment = (UserLibraryFragment) requireFragmentManager().findFragmentByTag("fragment.userLibrary");
            String toneId = getArguments().getString("toneId");
            Objects.requireNonNull(fragment);

            RingtonePlayer player = RingtonePlayer.getInstance();
            // Playback is stopped first when the tone being deleted is the one the ringtone player
            // currently holds.
            if (toneId.equals(player.currentId)) {
                player.stop(null);
            }

            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("rbtId", toneId);

            // Created as an inner instance of the looked-up fragment so a successful response
            // refreshes that fragment.
            DeleteToneCallback callback = fragment.new DeleteToneCallback();
            SettingsCache.postRequest(Strings.appendBoth(new StringBuilder(), ServerUrls.baseUrl,
                    "/authenticated/settings/rbt/delete"), callback, callback, parameters, null);
        }
    }

    public final class DeleteToneCallback implements Response.ErrorListener, Response.Listener<ProfileSettingsProto.Response> {
        @Override
        public final void onResponse(final ProfileSettingsProto.Response data) {
            // Only a SUCCESS status reloads the list; other statuses and network errors leave it
            // as it is.
            if (data.status == ProfileSettingsProto.ResultStatus.SUCCESS) {
                refresh();
            } else if (data.status == ProfileSettingsProto.ResultStatus.FAILED) {
            }
        }

        @Override
        public final void onErrorResponse(final VolleyError requestError) {
        }
    }

    /** The library is the profile's list of the user's tones. */
    @Override
    public final void loadResults() {
        // fetchProfile gets a LibraryCallback for the response together with a DetachableCallback
        // built on this fragment.
        com.altarel.mobile.android.rbtplus.ui.CallerUtils.fetchProfile(new LibraryCallback(), new DetachableCallback(this));
    }

    @Override
    public final void updateHeadings(final Object data, final ListAdapter adapter) {
        // The results are a list whose first element is the product data; LibraryCallback builds
        // that shape as a one-element list.
        bindAdapter(((List<?>) data).get(0), adapter);
    }

    public final class LibraryCallback implements Response.Listener<unnamed.SettingsProto.ServiceConfig> {
        @Override
        public final void onResponse(final unnamed.SettingsProto.ServiceConfig config) {
            // Wraps the schedule field in a one-element list, the shape that updateHeadings
            // unwraps with get(0) before binding.
            updateAdapter(java.util.Collections.singletonList(config.weekdaySchedule_));
        }
    }
}
