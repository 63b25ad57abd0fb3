/*
 * Hosts UgcDirectAssignFragment for an uploaded vcode: start puts the vcode in the intent, and
 * onCreate passes it to a new fragment.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.altarel.mobile.android.rbtplus.R;

import unnamed.BaseActivity;
import unnamed.ScreenType;
import unnamed.UgcDirectAssignFragment;

public class UgcDirectAssignActivity 
    extends BaseActivity {

    public static void start(final Context context, final String vcode) {
        final Intent intent = new Intent(context, UgcDirectAssignActivity.class);
        intent.putExtra("uploadedVcode", vcode);
        // Started with startActivity, so no result goes back to the caller.
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        
        String uploadedVcode = getIntent().getStringExtra("uploadedVcode");
        FragmentManager manager = getFragmentManager();
        // The tag check keeps a second fragment from being added when the activity is recreated
        // and the manager restores the first.
        if (manager.findFragmentByTag("fragment.directAssignUgc") == null) {
            UgcDirectAssignFragment frag = UgcDirectAssignFragment.newInstance(uploadedVcode);
            manager.beginTransaction().add(R.id.fragment_container, frag, "fragment.directAssignUgc").commit();
        }
        
        setupActionBar(ScreenType.ASSIGN, false, getText(R.string.edit_tone_address_book_label));
    }
}
