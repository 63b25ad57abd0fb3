/*
 * Parcelable wrapper around an AudioFilter with a sort order and a group id, written as a
 * serializable followed by two ints.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AudioFilter;

public class AudioFilterItem implements Parcelable {

    public final AudioFilter filter;
    public final int sortOrder;
    public final int groupId;

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public AudioFilterItem createFromParcel(final Parcel source) {
            return new AudioFilterItem(source);
        }

        @Override
        public AudioFilterItem[] newArray(final int size) {
            return new AudioFilterItem[size];
        }
    };

    /**
     * The third argument is stored as groupId.
     */
    public AudioFilterItem(final AudioFilter theFilter, final int theSortOrder, final int theResId) {
        this.filter = theFilter;
        this.sortOrder = theSortOrder;
        this.groupId = theResId;
    }

    private AudioFilterItem(final Parcel in) {
        // Java evaluates arguments left to right, so the reads happen in the order writeToParcel
        // writes them: filter, sortOrder, then groupId.
        this((AudioFilter)in.readSerializable(), in.readInt(), in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeSerializable(this.filter);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.groupId);
    }
}
