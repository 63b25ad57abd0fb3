/*
 * Logs in, opens the profile debug screen, and waits until the fetched profile appears in its text
 * view. It then checks the protobuf text format, with plain fields as name: value lines and nested
 * messages as name { blocks.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertTrue;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BackendSession;

@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class ProfileActivityTest {

    /** The debug screen prints the fetched profile as protobuf text, nested messages included. */
    @Test
    public void printsTheProfileFields() throws Exception {
        BackendSession.login();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile arrives asynchronously; the poll waits until the status field shows up.
        BackendSession.idleUntil(() -> activity.profileText.getText().toString().contains("status"));
        String text = activity.profileText.getText().toString();
        // The text is passed as the message, so a failure prints the whole output. status must
        // come first.
        assertTrue(text, text.startsWith("status: "));
        assertTrue(text, text.contains("corporate: false"));
        assertTrue(text, text.contains("default {"));
        assertTrue(text, text.contains("rbt_setting {"));
    }
}
