package unnamed;

import com.google.android.gms.tasks.Task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.altarel.mobile.android.rbtplus.ui.activity.StartupFragment;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.ranges.IntRange;

/**
 * One instance type serves several single-method interfaces; each shared instance below is used
 * through only one of them.
 */
public final class Strings
        implements
        ComponentFactory.Extractor,
        OnCompleteListener {

    /**
     * Returns the inclusive end of the received range plus the received amount.
     *
     * @param range The range whose end is used.
     * @param additional The amount to add.
     * @return int The end of the range plus the amount.
     */
    public static int addToRangeEnd(IntRange range, int additional) {
        // Example: range 2..5 with additional 3 gives 8. Large values wrap silently on int
        // overflow.
        return range.getEndInclusive() + additional;
    }

    /**
     * Return the result of concatenating a string and an integer.
     *
     * @param prefix The prefix.
     * @param position The position.
     * @return String The concatenated string.
     */
    public static String concatInt(String prefix, int position) {
        return prefix + position;
    }

    /**
     * Return the prefix, the received fragment and the suffix concatenated in that order.
     *
     * @param prefix Prefix to concatenate
     * @param fragment Fragment to concatenate between the prefix and the suffix.
     * @param suffix Suffix to concatenate.
     * @return String The prefix, the fragment and the suffix concatenated.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Return the result of appending both strings to a String Builder and converting it to String.
     *
     * @param sb String Builder.
     * @param first The first string
     * @param second The second string
     * @return String.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return appendBoth(sb, first, second);
    }

    public static String appendBoth(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    @Override
    public String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // The cast throws ClassCastException unless the argument is a Context. Without
        // ApplicationInfo the result is an empty string, not null.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    public Object readBlobs(Object raw) {
        Cursor cursor = (Cursor) raw;
        // Collect the blob of every row, then join them into one byte array
        ArrayList<byte[]> list = new ArrayList<>();
        // The total length is summed first so the result is allocated once, at its exact size.
        int size = 0;
        // Reads from the cursor's current position onward and does not close the cursor. An empty
        // cursor yields a zero-length array.
        while (cursor.moveToNext()) {
            byte[] data = cursor.getBlob(0);
            list.add(data);
            size += data.length;
        }
        byte[] result = new byte[size];
        int index = 0;
        for (int i = 0; i < list.size(); ++i) {
            byte[] b = list.get(i);
            // index is the write offset. Example: blobs of 3 and 2 bytes are copied at offsets 0
            // and 3, giving 5 bytes.
            System.arraycopy(b, 0, result, index, b.length);
            index += b.length;
        }
        return result;
    }

    @Override
    public void onComplete(Task task) {
        String[] permissions = StartupFragment.REQUIRED_PERMISSIONS;
        // Only a successful result is saved, and it must be a String. A failed task is ignored.
        if (task.isSuccessful()) {
            InstallTracker.savePushId(
                    (String) task.getResult()
            );
        }
    }

    /**
     * All three are the same class; callers tell them apart only by the interface they call.
     */
    public static final Strings blobReader = new Strings();
    public static final Strings targetSdkReader = new Strings();
    public static final Strings installHandler = new Strings();

    /**
     * Computes a value between {@code minValue} and 1 for the received fraction, depending on the
     * interpolation type. Type 0 is invalid; types above 3 always yield 1.
     *
     * @param interpolationType Interpolation type.
     * @param minValue The lower bound of the result.
     * @param elapsedFraction Fraction in the range [0, 1].
     *
     * @return The interpolated value.
     */
    public static final float interpolate(int interpolationType, float minValue, float elapsedFraction) {
        switch (interpolationType) {
            case 0:
                // throw null raises a NullPointerException, so type 0 always fails.
                throw null;
            case 1: // Rising from minValue to 1
                // This equals (1 - minValue) * fraction + minValue. Example: minValue 0.2 and
                // fraction 0.5 give 0.6.
                return lerp(1.0f, minValue, elapsedFraction, minValue);
            case 2: // Falling from 1 to minValue
                return 1.0f - (1.0f - minValue) * elapsedFraction;
            case 3: // Falling to minValue at the midpoint, then rising back to 1
                // Example with minValue 0.2: fraction 0.25 gives 0.6, 0.5 gives 0.2, and 0.75
                // gives 0.6.
                if (elapsedFraction > 0.5) {
                    return (elapsedFraction - 0.5f) * (1.0f - minValue) * 2.0f + minValue;
                }
                return 1.0f - elapsedFraction * 2.0f * (1.0f - minValue);
            default:
                return 1.0f;
        }
    }

    /**
     * Returns the name of the received state.
     *
     * @param state The state, 1 or 2.
     * @return "start" for 1, "success" for 2.
     */
    public static String stateName(int state) {
        switch (state) {
            case 1: return "start";
            case 2: return "success";
            // Any state other than 1 or 2 raises a NullPointerException.
            default: throw null;
        }
    }

    /**
     * @return The value mapped to the received position, 1 to 3.
     */
    public static int durationFor(int pos) {
        // Positions 1 and 3 both map to 5.
        switch (pos) {
            case 1:
                return 5;
            case 2:
                return 10;
            case 3:
                return 5;
            default: throw null;
        }
    }

    /**
     * Returns {@code (from - to) * x + z}.
     */
    public static float lerp(float from, float to, float x, float z) {
        // This moves from z at x = 0 to z + from - to at x = 1. It only ends at from when z equals
        // to.
        return (from - to) * x + z;
    }

    public static String alignmentName(int alignment) {
        switch (alignment) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                // Unknown values return the four-character string "null", not a null reference.
                return "null";
        }
    }

    /** Results asked for per page in each search section. */
    public static int pageSize(int sectionType) {
        return 10;
    }

    /**
     * Return the result of concatenating a string and a number.
     */
    public static String concatNumber(String prefix, int number) {
        return concatInt(prefix, number);
    }
}
