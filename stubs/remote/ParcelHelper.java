// Stand-in for Play Core's parcel helper: the flags a parcelable is written with.
package remote;

public final class ParcelHelper {
    public static int FLAGS = 0;

    private ParcelHelper() {
    }
}
