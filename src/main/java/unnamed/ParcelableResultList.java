/*
 * Carries a status code and an optional list of method invocations across a Parcel in safe-parcel
 * form, with the code in field 1 and the typed list in field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import javax.annotation.Nullable;

public final class ParcelableResultList extends BaseParcelable {
  public static final Parcelable.Creator<ParcelableResultList> CREATOR = new ParcelCreator();
  public final int statusCode;

  @Nullable public List<MethodInvocation> entries;

  public ParcelableResultList(int statusCode, @Nullable List<MethodInvocation> entries) {
    this.statusCode = statusCode;
    this.entries = entries;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The header position returned here must be passed to finishObjectHeader so it can record the
    // object's total size.
    int header = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, statusCode);
    // With false as the last argument, a null list is left out rather than written as a null
    // field.
    SafeParcelWriter.writeTypedList(out, 2, entries, false);
    SafeParcelWriter.finishObjectHeader(out, header);
  }
}
