/*
 * Holds a filter type with a from and to integer and moves it through an Android Parcel.
 * writeToParcel writes the type's enum ordinal and then the two ints, and the Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioFilterParams implements Parcelable {
    public static final Creator<AudioFilterParams> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new AudioFilterParams(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AudioFilterParams[size];
        }
    };

    public final FilterType type;
    public final int from;
    public final int to;

    public AudioFilterParams(FilterType filterType, int from, int to) {
        this.type = filterType;
        this.from = from;
        this.to = to;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type.ordinal());
        parcel.writeInt(this.from);
        parcel.writeInt(this.to);
    }

    public AudioFilterParams(Parcel parcel) {
        // An ordinal outside FilterType's constants throws ArrayIndexOutOfBoundsException, and
        // reordering the constants changes what stored ordinals decode to.
        this.type = FilterType.values()[parcel.readInt()];
        this.from = parcel.readInt();
        this.to = parcel.readInt();
    }
}
