package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/** Play services availability, answered by the real GoogleApiAvailability; 0 means available. */
public final class em {
    public static final em c = new em();

    public int c(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
