package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.annotation.Nullable;

public final class ParcelableResultList extends BaseParcelable {
  public static final Parcelable.Creator<ParcelableResultList> CREATOR = new ParcelCreator();
  public final int statusCode;

  /**
   * May be null; it is passed to writeTypedList unchanged.
   */
  @Nullable public List<ResultEntry> entries;

  public ParcelableResultList(int statusCode, @Nullable List<ResultEntry> entries) {
    this.statusCode = statusCode;
    this.entries = entries;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Writes statusCode as field 1 and entries as field 2 inside one object header, which
    // finishObjectHeader must close last.
    int header = ParcelWriter.beginObjectHeader(out, 20293);
    ParcelWriter.writeInt(out, 1, statusCode);
    ParcelWriter.writeTypedList(out, 2, entries);
    ParcelWriter.finishObjectHeader(out, header);
  }
}
