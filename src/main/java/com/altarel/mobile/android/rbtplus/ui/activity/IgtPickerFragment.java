/*
 * Lets the user pick a tone from the sections built by BaseToneListFragment, including the no-IGT
 * section, and returns it to the calling activity as its result. A tapped product is tracked and
 * passed to finishWithTone, which adds the serialized product to a TONE_SELECTED result unless its
 * artist is empty, then finishes the activity. A dialog tagged dialogIgtInterfereWithCapa can also
 * end here: positive returns the tone at once, neutral first posts a request to disable capa, and
 * negative returns a DISCARD_IGT result.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.FlagTransformer;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;
import com.altarel.mobile.android.rbtplus.ui.ToneSelectionManager;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment.PopupListener;

import de.tmobile.android.app.rbt.R;

import java.util.HashMap;

import unnamed.CompositeAdapter;
import unnamed.RequestCallback;
import unnamed.ResponseListener;
import unnamed.SettingsProto.ServiceConfig;
import unnamed.ShopProto.Product;
import unnamed.Strings;
import unnamed.ToneAssignCallback;
import unnamed.Tracker;

public class IgtPickerFragment extends BaseToneListFragment implements AdapterView.OnItemClickListener, PopupListener {
    public static final int fallbackCode;

    static {
        fallbackCode = 0;
    }
    
    @Override
    public String getPageName() {
        // The "settingType" argument is put into the tracked page name.
        final String settingType = this.getArguments().getString("settingType");
        return this.getString(R.string.tracker_igt_list_for_settings, settingType);
    }
    
    @Override
    public void handleRecordingResult(Intent data) {
        // After a successful recording the whole list is loaded again.
        this.reload();
    }
    
    @Override
    public CompositeAdapter createAdapter(Context context) {
        // Turns on the no-IGT section and uses the same layout and null providers for the user and
        // predefined sections.
        return buildAdapter(context, true, R.layout.listitem_common_igt, null, R.layout.listitem_common_igt, null);
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Headings are not products, so taps on them are ignored.
        if (item instanceof Product) {
            Product tone = (Product) item;
            Tracker tracker = Tracker.getInstance();
            tone.getGenreCode();
            tracker.trackToneSelected();
            finishWithTone(tone, null);
        }
    }
    
    public final void finishWithTone(Product item, Bundle extras) {
        if (RbtPlusApplication.instance.isSubscribing()) {
            final ServiceConfig settings = ToneSelectionManager.currentSettings;
            // During subscription, a tone that is not enabled is kept in
            // ToneSelectionManager.pendingTone.
            if (!item.enabled_) {
                ToneSelectionManager.pendingTone = item;
            }
        }
        
        Intent intent = new Intent();
        // The no-IGT placeholder has an empty artist, so picking it returns a result that carries
        // only the action.
        if (!item.getArtist().isEmpty()) {
            intent.putExtra("selectedIgt", item.toByteArray());
        }
        
        intent.setAction("com.altarel.mobile.android.rbtplus.TONE_SELECTED");
        
        if (extras != null) {
            intent.putExtras(extras);
        }
        
        Activity activity = this.requireActivity();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
    
    @Override
    public final void onDialogResult(ConfirmDialogFragment dialog, int which, String tag) {
        // Results from any other dialog are ignored.
        if (!"dialogIgtInterfereWithCapa".equals(tag)) {
            return;
        }
        
        boolean load = true;
        
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Falls through on purpose: positive clears load and shares the neutral code.
                // Positive therefore finishes with the tone at once, and neutral first posts the
                // capa request with "enable" set to "false".
                load = false;
            case DialogInterface.BUTTON_NEUTRAL:
                Bundle args = dialog.getArguments();
                
                Product item = CallerUtils.parseSetting(args.getByteArray("selectedIgt"));
                
                if (load) {
                    // disable capa first, then continue with the selected tone
                    this.showLoading();
                    
                    HashMap<String, String> flagMap = new HashMap<String, String>();
                    flagMap.put("enable", "false");
                    
                    String url = Strings.appendBoth(new StringBuilder(), ServerUrls.baseUrl, "/authenticated/subscription/capa");
                    SettingsCache.postRequest(url,
                            RequestCallback.wrapErrorListener(this.requestContext, new ResponseListener(this, 9)),
                            new ToneAssignCallback(this, item, 2), flagMap, FlagTransformer.DISABLED);
                }
                else {
                    // assign immediately, leaving capa as it is
                    this.finishWithTone(item, null);
                }
                
                break;
            
            case DialogInterface.BUTTON_NEGATIVE:
                // Discarding still returns RESULT_OK, so the caller must check the action to tell
                // it from a selection.
                Intent intent = new Intent();
                intent.setAction("com.altarel.mobile.android.rbtplus.DISCARD_IGT");
                
                Activity activity = this.requireActivity();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }
}
