/*
 * Lists the user's recordings and the predefined shop messages through the base tone list, and
 * reloads both lists after a recording finishes.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;

import unnamed.CompositeAdapter;

import de.tmobile.android.app.rbt.R;

/**
 * The personal-message library: the user's own recordings, then the predefined messages from the
 * shop in the "URL" argument. A new recording shows after both lists reload.
 */
public class UgcLibraryFragment extends BaseToneListFragment {

    @Override
    public void handleRecordingResult(Intent data) {
        // The result intent is not read; a full reload picks up the new recording along with the
        // rest.
        reload();
    }

    @Override
    public CompositeAdapter createAdapter(Context context) {
        // The same row layout serves both sections, the user's recordings and the shop messages.
        return buildAdapter(context, false, R.layout.listitem_common_igt, null, R.layout.listitem_common_igt, null);
    }
}
