/*
 * Uploads a small temporary file as a named recording through UploadUgcActivity and checks what
 * comes back: an OK result with a UGC_CREATED action and the new product, whose id is built as
 * "ugc-", the MSISDN, a dash and the name. Uploading the same name again ends in an error dialog
 * instead. A second test starts from the record-and-assign home tile, passes the upload's result
 * back to home and follows the assign screens until the backend holds the recording as the default
 * tone. The cached profile is cleared after each test, and upload and tile are reused by
 * UserLibraryTest.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import backend.Backend;
import de.tmobile.android.app.rbt.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BackendSession;
import unnamed.CallerTile;
import unnamed.ShopProto;

/** A named recording goes up as a multipart form and comes back as the user's new personal message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class UgcUploadTest {

    /**
     * The intent carries the file path and the name. The method returns as soon as the activity is
     * finishing, which is success, or shows errorDialog, which is refusal; it does not say which,
     * so callers check.
     */
    static UploadUgcActivity upload(File recording, String name) throws Exception {
        Intent intent = UploadUgcActivity.createIntent(RbtPlusApplication.instance, false, name, recording.getPath(), false);
        UploadUgcActivity activity = Robolectric.buildActivity(UploadUgcActivity.class, intent).setup().get();
        BackendSession.idleUntil(() -> activity.isFinishing() || activity.getSupportFragmentManager().findFragmentByTag("errorDialog") != null);
        return activity;
    }

    /** The profile the upload cached would outlive this test's app. */
    @After
    public void forgetTheProfile() {
        SettingsCache.INSTANCE.cachedProfile = null;
    }

    @Test
    public void aNamedRecordingUploadsAndAnExistingNameIsRefused() throws Exception {
        BackendSession.login();
        // The file gets a few fixed bytes of content, the same bytes the other recording helpers
        // write.
        File recording = File.createTempFile("UGC_Recording", ".m4a");
        Files.write(recording.toPath(), new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 0x01, 0x1F, (byte) 0xFC});

        ShadowActivity first = shadowOf(upload(recording, "Hello"));
        assertEquals(Activity.RESULT_OK, first.getResultCode());
        Intent result = first.getResultIntent();
        assertEquals("com.altarel.mobile.android.rbtplus.UGC_CREATED", result.getAction());
        // The created tone comes back as a serialized ShopProto.Product in the "ugc" extra; for
        // "Hello" the id is "ugc-" + MSISDN + "-Hello".
        ShopProto.Product tone = ShopProto.Product.PARSER.parseFrom(result.getByteArrayExtra("ugc"));
        assertEquals("ugc-" + BackendSession.MSISDN + "-Hello", tone.getId());
        // the personal-message library lists it among the user's recordings (its section 1)
        PersonalMessagesLibraryActivity library = Robolectric.buildActivity(PersonalMessagesLibraryActivity.class).setup().get();
        UgcLibraryFragment messages = (UgcLibraryFragment) library.getSupportFragmentManager().findFragmentByTag("fragment.personalMessagesLibrary");
        // Section 1 of the personal-message library holds the user's own recordings. The wait ends
        // once a row with this id appears there.
        BackendSession.idleUntil(() -> UserLibraryTest.row(messages.listView, 1, tone.getId()) != null);

        // Uploading the same file under the same name must leave the activity open with
        // errorDialog shown and a result code other than OK.
        UploadUgcActivity second = upload(recording, "Hello");
        assertFalse(second.isFinishing());
        assertNotNull(second.getSupportFragmentManager().findFragmentByTag("errorDialog"));
        assertTrue(shadowOf(second).getResultCode() != Activity.RESULT_OK);
    }

    /** The tile of a type among the tiles bound under a view. */
    static CallerTile tile(View view, CallerTile.TileType type) {
        // Depth-first search that checks the view's own tag before its children, in child order,
        // and returns the first CallerTile of the given type or null.
        if (view.getTag() instanceof CallerTile && ((CallerTile) view.getTag()).type == type) return (CallerTile) view.getTag();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CallerTile tile = tile(((ViewGroup) view).getChildAt(i), type);
            if (tile != null) return tile;
        }
        return null;
    }

    @Test
    public void aRecordingFromTheRecordAndAssignTileIsAssignedForAllCallers() throws Exception {
        Backend backend = BackendSession.login();
        HomeActivity home = StartTest.home();
        // Clicking the record-and-assign tile has to start VoiceRecorderActivity.
        tile(home.findViewById(R.id.homeTiles2), CallerTile.TileType.RECORD_UGC_AND_ASSIGN).view.performClick();
        Intent recorder = shadowOf(home).getNextStartedActivity();
        assertEquals(VoiceRecorderActivity.class.getName(), recorder.getComponent().getClassName());

        // the recorder hands back its upload's result
        File recording = File.createTempFile("UGC_Recording", ".m4a");
        Files.write(recording.toPath(), new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 0x01, 0x1F, (byte) 0xFC});
        // The recorder screen is not run here. An upload of its own produces the result, which is
        // delivered to home as if it answered the recorder intent, and home then starts
        // UgcDirectAssignActivity.
        ShadowActivity uploaded = shadowOf(upload(recording, "Assigned"));
        shadowOf(home).receiveResult(recorder, uploaded.getResultCode(), uploaded.getResultIntent());
        Intent assign = shadowOf(home).getNextStartedActivity();
        assertEquals(UgcDirectAssignActivity.class.getName(), assign.getComponent().getClassName());

        UgcDirectAssignActivity ugc = Robolectric.buildActivity(UgcDirectAssignActivity.class, assign).setup().get();
        // The UGC assign screen finishes on its own and starts IgtDirectAssignActivity, which is
        // built from the intent it started.
        BackendSession.idleUntil(ugc::isFinishing);
        IgtDirectAssignActivity direct = Robolectric.buildActivity(IgtDirectAssignActivity.class,
                shadowOf(ugc).getNextStartedActivity()).setup().get();
        View tiles = direct.findViewById(R.id.tiles_contact);
        // The contact tiles bind asynchronously, so the test waits for the default-settings tile
        // before clicking it.
        BackendSession.idleUntil(() -> tile(tiles, CallerTile.TileType.DEFAULT_SETTINGS) != null);
        tile(tiles, CallerTile.TileType.DEFAULT_SETTINGS).view.performClick();
        // The id the upload created for "Assigned"; it has to end up as the tone stored under
        // "default/default" for this user.
        String id = "ugc-" + BackendSession.MSISDN + "-Assigned";
        // saved, and the app has taken the answer
        BackendSession.idleUntil(() -> id.equals(backend.igtOf(BackendSession.MSISDN, "default/default"))
                && SettingsCache.INSTANCE.pendingRequests == 0);
    }
}
