/*
 * Hosts IgtSettingsFragment for one tone and caller. start serializes the tone to bytes and
 * launches this activity for a result, and onCreate hands those bytes and the caller name to the
 * fragment.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.altarel.mobile.android.rbtplus.R;

import unnamed.BaseActivity;
import unnamed.IgtSettingsFragment;
import unnamed.ScreenType;
import unnamed.Tone;

public class IgtManageSettingsActivity extends BaseActivity {

    public static void start(final Fragment caller, final Tone igtTone, String callerName) {
        Intent intent = createIntent(caller.getActivity(), igtTone, callerName);
        // Request code 2 is the value the calling fragment receives in onActivityResult.
        caller.startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        
        String callerName = getIntent().getStringExtra("callerName");
        FragmentManager manager = getFragmentManager();
        // After recreation the fragment manager restores the tagged fragment, so this check keeps
        // a second copy from being added.
        if (manager.findFragmentByTag("fragment.igtSelectSettings") == null) {
            byte[] toneData = getIntent().getByteArrayExtra("igtTone");
            IgtSettingsFragment frag = IgtSettingsFragment.newInstance(toneData, callerName);
            manager.beginTransaction().add(R.id.fragment_container, frag, "fragment.igtSelectSettings").commit();
        }
        
        // The fragment gets the raw extra; this fallback title is used only for the action bar.
        if (TextUtils.isEmpty(callerName)) {
            callerName = getString(R.string.title_ignore_list);
        }
        setupActionBar(ScreenType.SETTINGS, false, callerName);
    }
    
    private static Intent createIntent(final Context context, final Tone igtTone, final String callerName) {
        final Intent intent = new Intent(context, IgtManageSettingsActivity.class);
        // igtTone must be non-null, because toBytes is called on it here.
        intent.putExtra("igtTone", igtTone.toBytes());
        intent.putExtra("callerName", callerName);
        return intent;
    }
}
