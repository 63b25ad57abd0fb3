/*
 * Rebuilds a ParcelableResultList from a safe-parcel, where field 1 gives the status code, field 2
 * gives a list of MethodInvocation, and any other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator<ParcelableResultList> {

	@Override
	public ParcelableResultList createFromParcel(Parcel parcel) {
		int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
		
        int statusCode = 0;
        
        ArrayList<MethodInvocation> moduleInfoList = null;
        
        while (parcel.dataPosition() < parcelSize) {
            int fieldCodeValue = parcel.readInt();
            // The cast keeps the low 16 bits of the field header, which hold the field number; a
            // field that never appears leaves statusCode at 0 or the list null.
            char fieldCodeDecoded = (char) fieldCodeValue;
            if (fieldCodeDecoded == 1) {
                statusCode = SafeParcelReader.readInt(parcel, fieldCodeValue);
            } 
            else if (fieldCodeDecoded != 2) {
                SafeParcelReader.skipUnknownField(parcel, fieldCodeValue);
            }
            else {
                moduleInfoList = SafeParcelReader.createTypedList(parcel, fieldCodeValue, MethodInvocation.CREATOR);
            }
        }
        
        // Throws if reading stopped anywhere other than the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);
        
        return new ParcelableResultList(statusCode, moduleInfoList);
        
    }

	@Override
    public ParcelableResultList[] newArray(int size) {
           return new ParcelableResultList[size];
	}
}
