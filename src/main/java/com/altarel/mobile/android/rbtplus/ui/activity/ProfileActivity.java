/*
 * Shows the service profile as protobuf text, first a loading string, then either the
 * ServiceConfig returned by SettingsCache.requestProfile or an error string embedding the error,
 * with this activity acting as both success and error listener.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import de.tmobile.android.app.rbt.R;

import java.io.IOException;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import unnamed.SettingsProto;
import com.google.protobuf.TextFormat;
import unnamed.ViewFinder;

public class ProfileActivity extends SearchDrawerActivity implements Response.Listener,
        Response.ErrorListener {

    public TextView profileText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        profileText = (TextView) ViewFinder.requireViewById(this, R.id.profileTextView);
        profileText.setText(R.string.debug_profile_loading);

        SettingsCache.requestProfile(this, this);

        configureToolbar(3, false, "Profile");
    }

    @Override
    public final void onResponse(Object result) {
        // The result must be a SettingsProto.ServiceConfig; any other type fails this cast with
        // ClassCastException.
        SettingsProto.ServiceConfig serviceConfig = (SettingsProto.ServiceConfig) result;

        String text;
        try {
            StringBuilder builder = new StringBuilder();
            TextFormat.print(serviceConfig, builder);
            text = builder.toString();
        } catch (IOException e) {
            // TextFormat.print declares IOException because it writes to any Appendable; here the
            // target is a StringBuilder and the exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }

        profileText.setText(text);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        profileText.setText(getString(R.string.debug_profile_error, String.valueOf(error)));
    }
}
