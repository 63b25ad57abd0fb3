/*
 * Walks the onboarding flow. The next button starts the authentication activity with the REGISTER
 * action. A RESULT_OK from it makes the flow start the home screen, finish itself, and record in
 * the default shared preferences that it has been shown.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import de.tmobile.android.app.rbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The quick onboarding: register from its page, then the flow ends on the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class OnboardingFlowActivityTest {

    @Test
    public void registeringEndsTheFlowOnTheHomeScreen() {
        OnboardingFlowActivity flow = Robolectric.buildActivity(OnboardingFlowActivity.class).setup().get();
        // Runs posted work so the page holding the next button is in place before the click.
        ShadowLooper.idleMainLooper();
        flow.findViewById(R.id.button_action_next).performClick();
        Intent register = shadowOf(flow).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("com.altarel.mobile.android.rbtplus.REGISTER", register.getAction());

        // Hands the result back for the same intent, which runs the flow's result handling that
        // leads on to home.
        shadowOf(flow).receiveResult(register, Activity.RESULT_OK, new Intent());
        Intent home = shadowOf(flow).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(true, flow.isFinishing());
        // The onboarding.flow.shown flag defaults to false in this lookup, so true proves the flow
        // wrote it.
        assertEquals(true, android.preference.PreferenceManager.getDefaultSharedPreferences(flow).getBoolean("onboarding.flow.shown", false));
    }
}
