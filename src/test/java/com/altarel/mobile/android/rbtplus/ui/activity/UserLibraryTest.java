/*
 * Exercises the user's tone library against the backend: a recording whose expiry has passed shows
 * in the expired part with its expiry day and a buy button that opens renewal, a deleted recording
 * leaves the backend library and the list, and an empty product list leaves only the no-tones
 * note. Recordings are created through UgcUploadTest.upload, and row looks up a tone by id inside
 * one part of the library's CompositeAdapter. The cached profile is cleared after every test.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.BackendSession.idleUntil;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.Backend;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import de.tmobile.android.app.rbt.R;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BackendSession;
import unnamed.CompositeAdapter;
import unnamed.PurchaseReason;
import unnamed.ShopProto;

/** The tone library: an expired recording is offered for renewal only, and a deleted one leaves the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class UserLibraryTest {

    /**
     * Uploads a small fixed-content file under the name and returns the id the backend builds for
     * it. It does not check whether the upload succeeded; callers check through the backend or the
     * list.
     */
    private static String record(String name) throws Exception {
        File recording = File.createTempFile("UGC_Recording", ".m4a");
        Files.write(recording.toPath(), new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 0x01, 0x1F, (byte) 0xFC});
        UgcUploadTest.upload(recording, name);
        return "ugc-" + BackendSession.MSISDN + "-" + name;
    }

    /**
     * Builds the library activity and returns its fragment, tagged "fragment.userLibrary"; the
     * tone list is still loading at that point.
     */
    private static UserLibraryFragment open() {
        UserLibraryActivity activity = Robolectric.buildActivity(UserLibraryActivity.class).setup().get();
        return (UserLibraryFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment.userLibrary");
    }

    /** The row of a tone in the given part of the library (2 active, 4 expired), or null. */
    static View row(android.widget.AbsListView list, int part, String id) {
        // Returns null while the list or its adapter is missing, so it can be polled. The view
        // comes from getView with no view to reuse, so it is a newly bound row whose buttons work
        // when clicked, not necessarily the one on screen.
        ListAdapter tones = list == null || list.getAdapter() == null ? null : ((CompositeAdapter) list.getAdapter()).getAdapter(part);
        for (int i = 0; tones != null && i < tones.getCount(); i++) {
            if (id.equals(((ShopProto.Product) tones.getItem(i)).getId())) return tones.getView(i, null, list);
        }
        return null;
    }

    /** The profile the library cached would outlive this test's app. */
    @After
    public void forgetTheProfile() {
        SettingsCache.INSTANCE.cachedProfile = null;
    }

    @Test
    public void anExpiredRecordingShowsAsExpiredAndIsOfferedForRenewal() throws Exception {
        Backend backend = BackendSession.login();
        String id = "ugc-" + BackendSession.MSISDN + "-Old";
        // Exactly one day (86400000 ms) before now, so the expiry is already in the past when the
        // library loads.
        long expiry = System.currentTimeMillis() - 86400000L;
        // The expiry is set on the id before the recording is uploaded, so the recording exists
        // only in its expired form.
        backend.setExpiry(BackendSession.MSISDN, id, expiry);
        record("Old");
        UserLibraryFragment f = open();
        // An expired recording has to be listed in part 4 and not in part 2.
        idleUntil(() -> row(f.listView, 4, id) != null);
        assertEquals(null, row(f.listView, 2, id));
        View row = row(f.listView, 4, id);
        // The expected label uses the app's own date format in the default locale, so it follows
        // the format resource if that changes.
        String day = new SimpleDateFormat(f.getString(R.string.library_expiry_date_format), Locale.getDefault()).format(expiry);
        assertEquals(f.getString(R.string.library_expired_track, day),
                ((TextView) row.findViewById(R.id.lbl_common_listitem_tone_expire)).getText().toString());

        row.findViewById(R.id.btn_common_listitem_buy).performClick();
        // The renewal screen is started through the application, so the application's shadow is
        // read rather than the activity's. The "source" extra marks it as expired content.
        Intent renewal = shadowOf(RbtPlusApplication.instance).getNextStartedActivity();
        assertEquals(ShowToneActivity.class.getName(), renewal.getComponent().getClassName());
        assertEquals(PurchaseReason.EXPIRED_CONTENT, renewal.getSerializableExtra("source"));
    }

    @Test
    public void aDeletedRecordingLeavesTheProfile() throws Exception {
        Backend backend = BackendSession.login();
        String id = record("Gone");
        assertTrue(backend.libraryOf(BackendSession.MSISDN).contains(id));
        UserLibraryFragment f = open();
        idleUntil(() -> row(f.listView, 2, id) != null);

        // Deleting asks for confirmation first. The positive button of the "deleteToneDialog"
        // confirmation has to remove the id from the backend library and then from part 2 of the
        // list.
        row(f.listView, 2, id).findViewById(R.id.delete_icon).performClick();
        idleUntil(() -> f.requireFragmentManager().findFragmentByTag("deleteToneDialog") != null);
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) f.requireFragmentManager().findFragmentByTag("deleteToneDialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !backend.libraryOf(BackendSession.MSISDN).contains(id));
        idleUntil(() -> row(f.listView, 2, id) == null);
        assertFalse(backend.libraryOf(BackendSession.MSISDN).contains(id));
    }

    /** A library that comes back empty keeps no rows from before, only the note that there are no tones. */
    @Test
    public void anEmptiedLibraryListsNoTones() throws Exception {
        BackendSession.login();
        UserLibraryFragment f = open();
        idleUntil(() -> row(f.listView, 2, "1001") != null);
        // Binds an empty product list over the loaded adapter. The previously shown tone 1001 has
        // to disappear, and part 0 has to be left with exactly one item.
        f.bindAdapter(ShopProto.ProductList.DEFAULT_INSTANCE, f.listView.getAdapter());
        assertEquals(null, row(f.listView, 2, "1001"));
        assertEquals(1, ((CompositeAdapter) f.listView.getAdapter()).getAdapter(0).getCount());
    }
}
