/*
 * Parcelable contact that also holds a selected index, a mode and up to two serialized products,
 * the second with a playback mode. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Each product is written as an int length followed by its bytes, and a
 * length of 0 means the product is absent.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SettingsProto;
import unnamed.ShopProto;
import unnamed.UnboxedEnums;

public final class SavedState extends ContactUtils.Contact {

    public static final Parcelable.Creator<SavedState> CREATOR
            = new Parcelable.Creator<SavedState>() {
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
    public final int selectedIndex;
    public final int mode;
    public ShopProto.Product primaryPayload;
    public ShopProto.Product secondaryPayload;
    public SettingsProto.RepeatSetting.PlaybackMode payloadType;

    public SavedState(String name, String number, int selectedIndex, int mode) {
        super(name, number);
        this.selectedIndex = selectedIndex;
        this.mode = mode;
    }

    public SavedState(Parcel in) {
        super(in);
        selectedIndex = in.readInt();
        // mode travels as a single byte produced by UnboxedEnums.ordinal and is mapped back
        // through UnboxedEnums.values(2).
        mode = UnboxedEnums.values(2)[in.readByte()];
        int numberOfBytes1 = in.readInt();
        if (numberOfBytes1 > 0) {
            // The array is sized to the written length, which readByteArray needs in order to
            // match the stored array.
            byte[] serializedSetting1 = new byte[numberOfBytes1];
            in.readByteArray(serializedSetting1);
            primaryPayload = CallerUtils.parseSetting(serializedSetting1);
        }
        int numberOfBytes2 = in.readInt();
        if (numberOfBytes2 > 0) {
            byte[] serializedSetting2 = new byte[numberOfBytes2];
            in.readByteArray(serializedSetting2);
            secondaryPayload = CallerUtils.parseSetting(serializedSetting2);
            // payloadType is present only after a non-empty second product, matching the writer.
            payloadType = SettingsProto.RepeatSetting.PlaybackMode.fromValue(in.readInt());
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(selectedIndex);
        dest.writeByte((byte) UnboxedEnums.ordinal(mode));
        if (primaryPayload == null) {
            dest.writeInt(0);
        } else {
            byte[] serializedSettings = primaryPayload.toBytes();
            dest.writeInt(serializedSettings.length);
            // A product that serializes to 0 bytes writes only the 0 length and reads back as
            // null.
            if (serializedSettings.length > 0) {
                dest.writeByteArray(serializedSettings);
            }
        }
        // The second product is kept only when both it and payloadType are set. Otherwise a 0
        // length is written, and both read back as null.
        if (secondaryPayload == null || payloadType == null) {
            dest.writeInt(0);
        } else {
            byte[] serializedSettings = secondaryPayload.toBytes();
            dest.writeInt(serializedSettings.length);
            if (serializedSettings.length > 0) {
                dest.writeByteArray(serializedSettings);
                dest.writeInt(payloadType.value);
            }
        }
    }
}
