/*
 * Parcelable value for one background noise, built from a genre code, an audio URL and a price,
 * that can turn itself into an audio filter over that URL. The genre code fills both name and
 * imageId, so the parcel carries only name, audioUrl and price, and imageId is rebuilt from name
 * on the way back.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

/**
 * A background noise from the background-noise shop: its genre code names it and its image, its
 * pre-listen audio is mixed under the recording.
 */
public final class BackgroundNoise implements Parcelable {
    public static final Creator<BackgroundNoise> CREATOR = new Creator<BackgroundNoise>() {
        @Override
        public BackgroundNoise createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes: name (used as the genre code), audioUrl,
            // then price. Changing one order without the other breaks the round trip.
            return new BackgroundNoise(in.readString(), in.readString(), in.readFloat());
        }

        @Override
        public BackgroundNoise[] newArray(int size) {
            return new BackgroundNoise[size];
        }
    };

    public final String name;
    public final String imageId;
    public final String audioUrl;
    public final float price;

    public BackgroundNoise(String genreCode, String audioUrl, float price) {
        this.name = genreCode;
        this.imageId = genreCode;
        this.audioUrl = audioUrl;
        this.price = price;
    }

    /** The noise's first track mixed under the recording from its start. */
    public AudioFilter toAudioFilter() {
        // Builds a new source on every call, with the app-wide instance as its context so no
        // screen is held; Uri.parse does not check the URL.
        return new DelayedAudioSource(RbtPlusApplication.instance, Uri.parse(audioUrl), 0, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(audioUrl);
        dest.writeFloat(price);
    }
}
