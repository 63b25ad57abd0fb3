/*
 * Holds one call party, either a number or a contact with optional tones, and carries it between
 * components as a Parcelable. Instances come from the two factories or from CREATOR, which
 * rebuilds them through the Parcel constructor. writeToParcel and that constructor must keep the
 * same field order: name, number, contactId, type as a byte, a length-prefixed tone, then a
 * length-prefixed fallback tone followed by its mode. Equality and hashing look at the name only,
 * so two parties with the same name but different numbers are equal.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CallPartyType;
import unnamed.InvalidToneDataException;
import unnamed.Tone;
import unnamed.ToneMode;

public class CallParty implements Parcelable {

    /**
     * A party's number.
     */
    public final String number;

    /**
     * A party's name.
     */
    public final String name;

    /**
     * The Android database ID associated with the contact represented by this party, if any.
     */
    public final int contactId;

    /**
     * The party's type, one of the CallPartyType values.
     */
    public final int type;

    /**
     * The tone associated with this party.
     */
    public Tone tone;

    /**
     * A fallback tone, parceled only together with its mode.
     */
    public Tone fallbackTone;

    /**
     * Parceled only together with fallbackTone; if either one is null, neither survives parceling.
     */
    public ToneMode toneMode;

    public static CallParty fromNumberAndName(String theNumber, String theName) {
        // Number parties always carry contactId 0.
        return new CallParty(theNumber, theName, 0, CallPartyType.NUMBER);
    }

    public static CallParty fromContactId(String theName, int theContactId) {
        // Contact parties always carry an empty number.
        return new CallParty("", theName, theContactId, CallPartyType.CONTACT);
    }

    private CallParty(String theNumber, String theName, int theContactId, int callType) {
        number = theNumber;
        name = theName;
        contactId = theContactId;
        type = callType;
    }

    private CallParty(Parcel parcel) {
        this.name = parcel.readString();
        this.number = parcel.readString();
        this.contactId = parcel.readInt();
        this.type = CallPartyType.values()[parcel.readByte()];
        try {
            // A length of 0 marks an absent tone, matching what writeToParcel writes for null. The
            // length is needed to size the buffer, because readByteArray expects an array of
            // exactly the written length.
            int bytesToRead = parcel.readInt();
            if (bytesToRead > 0) {
                byte[] buffer = new byte[bytesToRead];
                parcel.readByteArray(buffer);
                this.tone = Tone.fromBytes(buffer);
            }
            bytesToRead = parcel.readInt();
            if (bytesToRead > 0) {
                byte[] buffer = new byte[bytesToRead];
                parcel.readByteArray(buffer);
                this.fallbackTone = Tone.fromBytes(buffer);
                // The mode is read only when the fallback length was positive, mirroring the write
                // side, where the mode follows the bytes.
                this.toneMode = ToneMode.fromValue(parcel.readInt());
            }
        } catch (InvalidToneDataException e) {
            // The parceled tone data is invalid, so the tone would be in an unknown state
            throw new RuntimeException(e);
        }
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public CallParty createFromParcel(Parcel source) {
            return new CallParty(source);
        }

        @Override
        public CallParty[] newArray(int size) {
            return new CallParty[size];
        }
    };

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CallParty that = (CallParty) o;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal parties always produce the same hash.
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.number);
        parcel.writeInt(this.contactId);
        parcel.writeByte((byte)(this.type - 1));

        byte[] buffer;
        if (this.tone == null) {
            parcel.writeInt(0);
        } else {
            buffer = this.tone.toBytes();
            parcel.writeInt(buffer.length);
            if (buffer.length > 0) {
                parcel.writeByteArray(buffer);
            }
        }

        // Writing 0 here makes the reader skip both the fallback tone and the mode.
        if (this.fallbackTone == null || this.toneMode == null) {
            parcel.writeInt(0);
        } else {
            buffer = this.fallbackTone.toBytes();
            parcel.writeInt(buffer.length);
            if (buffer.length > 0) {
                parcel.writeByteArray(buffer);
                parcel.writeInt(this.toneMode.value);
            }
        }
    }
}
