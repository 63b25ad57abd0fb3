package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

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
import unnamed.CompositeAdapter;
import unnamed.ShopProto;

/** A named recording goes up as a multipart form and comes back as the user's new personal message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class UgcUploadTest {

    static UploadUgcActivity upload(File recording, String name) throws Exception {
        Intent intent = UploadUgcActivity.createIntent(RbtPlusApplication.instance, false, name, recording.getPath(), false);
        UploadUgcActivity activity = Robolectric.buildActivity(UploadUgcActivity.class, intent).setup().get();
        BackendSession.idleUntil(() -> activity.isFinishing() || activity.getSupportFragmentManager().findFragmentByTag("errorDialog") != null);
        return activity;
    }

    static boolean recorded(UgcLibraryFragment f, String id) {
        android.widget.ListAdapter recordings = f.listView == null || f.listView.getAdapter() == null ? null
                : ((CompositeAdapter) f.listView.getAdapter()).getAdapter(1);
        for (int i = 0; recordings != null && i < recordings.getCount(); i++)
            if (id.equals(((ShopProto.Product) recordings.getItem(i)).getId())) return true;
        return false;
    }

    /** The profile the upload cached would outlive this test's app. */
    @After
    public void forgetTheProfile() {
        SettingsCache.INSTANCE.cachedProfile = null;
    }

    @Test
    public void aNamedRecordingUploadsAndAnExistingNameIsRefused() throws Exception {
        BackendSession.login();
        File recording = File.createTempFile("UGC_Recording", ".m4a");
        Files.write(recording.toPath(), new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 0x01, 0x1F, (byte) 0xFC});

        ShadowActivity first = shadowOf(upload(recording, "Hello"));
        assertEquals(Activity.RESULT_OK, first.getResultCode());
        Intent result = first.getResultIntent();
        assertEquals("com.altarel.mobile.android.rbtplus.UGC_CREATED", result.getAction());
        ShopProto.Product tone = ShopProto.Product.PARSER.parseFrom(result.getByteArrayExtra("ugc"));
        assertEquals("ugc-" + BackendSession.MSISDN + "-Hello", tone.getId());
        // the personal-message library lists it among the user's recordings (its section 1)
        PersonalMessagesLibraryActivity library = Robolectric.buildActivity(PersonalMessagesLibraryActivity.class).setup().get();
        UgcLibraryFragment messages = (UgcLibraryFragment) library.getSupportFragmentManager().findFragmentByTag("fragment.personalMessagesLibrary");
        BackendSession.idleUntil(() -> recorded(messages, tone.getId()));

        UploadUgcActivity second = upload(recording, "Hello");
        assertFalse(second.isFinishing());
        assertNotNull(second.getSupportFragmentManager().findFragmentByTag("errorDialog"));
        assertTrue(shadowOf(second).getResultCode() != Activity.RESULT_OK);
    }
}
