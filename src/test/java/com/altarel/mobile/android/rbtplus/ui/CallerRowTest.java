/*
 * Tests SavedState, the caller-list item, in two ways. The first is a round trip through a Parcel
 * with an empty primary payload. The second binds a CallPartyViewHolder first to a bare caller and
 * then to a full one, after which the name and tone labels must both be visible.
 */
package com.altarel.mobile.android.rbtplus.ui;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;

import de.tmobile.android.app.rbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CallPartyViewHolder;
import unnamed.SettingsProto;
import unnamed.ShopProto;

/** The caller list's items: how they travel in a parcel, and how a row shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class CallerRowTest {

    /**
     * Builds a caller with both payloads and a playback mode set, so every optional part of the
     * parcel format is exercised.
     */
    private static SavedState caller() {
        SavedState caller = new SavedState("Ann", "4917000000001", 0, 1);
        caller.primaryPayload = ShopProto.Product.DEFAULT_INSTANCE; // no fields set: zero bytes
        // The setting is parsed from a fixed byte array; the assertions rely only on its id
        // reading back as 1001.
        caller.secondaryPayload = CallerUtils.parseSetting(new byte[]{10, 4, '1', '0', '0', '1', 18, 4, '1', '0', '0', '1', 26, 1, 'N', 50, 1, 'c', 58, 1, 'p'});
        caller.payloadType = SettingsProto.RepeatSetting.PlaybackMode.STANDARD;
        return caller;
    }

    @Test
    public void anItemWithAnEmptyToneComesBackWholeFromAParcel() {
        Parcel parcel = Parcel.obtain();
        caller().writeToParcel(parcel, 0);
        // Rewinds to position 0 so createFromParcel reads from the start of what writeToParcel
        // wrote; otherwise reading would begin at the end of the data.
        parcel.setDataPosition(0);
        SavedState back = SavedState.CREATOR.createFromParcel(parcel);
        // Reading the secondary payload back intact shows that the zero-length primary payload did
        // not shift the fields written after it.
        assertEquals("1001", back.secondaryPayload.getId());
        assertEquals(SettingsProto.RepeatSetting.PlaybackMode.STANDARD, back.payloadType);
    }

    @Test
    public void aRowReusedAfterAnItemWithoutSettingsShowsTheCaller() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.listitem_common_call_party, null);
        CallPartyViewHolder holder = new CallPartyViewHolder(row, "test");
        // Binding Bob first, who has no payloads or mode, mimics a row being reused for a
        // different item. The second bind must restore any visibility the first one changed.
        holder.bind(new SavedState("Bob", "4917000000002", 0, 1), 0);
        holder.bind(caller(), 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lbl_common_listitem_call_party_name).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.lbl_common_listitem_call_party_rbt).getVisibility());
    }
}
