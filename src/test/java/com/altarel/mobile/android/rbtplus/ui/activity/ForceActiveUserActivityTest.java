/*
 * Uses the settings API to put a logged-in subscriber into the unsubscribed state, and checks that
 * the profile then cannot be deleted. It then runs the force-activation screen. Confirming its
 * dialog must finish with RESULT_OK, return profile bytes that parse to a deletable profile, and
 * hand the passThroughData bundle back unchanged. Each BackendSession serves as both callbacks of
 * a request, and await blocks until the reply comes.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BackendSession;

/** A subscriber whose subscription is ending activates it again before a tile opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class ForceActiveUserActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void activatingReturnsTheActiveProfileAndTheCallersData() throws Exception {
        BackendSession.login();
        BackendSession ended = new BackendSession();
        SettingsCache.postRequest(ServerUrls.baseUrl + "/authenticated/subscription/unsubscribe", ended, ended, null, null);
        // The unsubscribe must complete before the profile is read.
        ended.await();
        BackendSession before = new BackendSession();
        SettingsCache.requestProfile(before, before);
        // canDeleteProfile serves as the active-state check here, and is false after
        // unsubscribing.
        assertFalse(CallerUtils.canDeleteProfile((unnamed.SettingsProto.ServiceConfig) before.await().response));

        Bundle passThrough = new Bundle();
        // Any value works; the test only needs the same value back in the result.
        passThrough.putInt("tileType", 3);
        ForceActiveUserActivity activity = Robolectric.buildActivity(ForceActiveUserActivity.class,
                new Intent().putExtra("passThroughData", passThrough)).setup().get();
        // Lets the activity show its dialog before the latest dialog is taken.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the activation request returns and the activity finishes.
        BackendSession.idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The returned profile is parsed from bytes and must now be deletable, unlike the one read
        // before activating.
        assertTrue(CallerUtils.canDeleteProfile(CallerUtils.parseProfile(result.getByteArrayExtra("profile"))));
        assertEquals(3, result.getBundleExtra("passThroughData").getInt("tileType"));
    }
}
