// Stand-in for GMS's parcel helper: writes a parcelable behind a presence flag.
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
    public static int marker;

    private ParcelCodec() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
