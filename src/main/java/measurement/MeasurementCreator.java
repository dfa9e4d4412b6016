/*
 * Rebuilds an AppMetadata from a parcel in the id-tagged object format. A ParcelReader first
 * indexes every field by id, then the creator reads the ids it knows into the constructor's
 * positional arguments, and done() moves the parcel past the object.
 */
package measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

// Creator by kind; 9 is the only kind used: AppMetadata, through its unchecked constructor.
public final class MeasurementCreator implements Parcelable.Creator {
    /**
     * The kind argument is accepted but not stored, so every instance builds the same type.
     */
    public MeasurementCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        ParcelReader r = new ParcelReader(parcel);
        // Absent or empty ids come back as null, 0 or false. Ids not read here, such as 13, 17, 20
        // and 33, stay in the reader's index and are skipped. The argument order must match the
        // AppMetadata constructor exactly.
        return r.done(new AppMetadata(r.readString(2), r.readString(3), r.readString(4), r.readString(5),
                r.readLong(6), r.readLong(7), r.readString(8), r.readBoolean(9), r.readBoolean(10), r.readLong(11),
                r.readString(12), r.readLong(14), r.readInt(15), r.readBoolean(16), r.readBoolean(18),
                r.readString(19), r.readBooleanObject(21), r.readLong(22), r.readList(23), r.readString(24),
                r.readString(25), r.readString(26), r.readString(27), r.readBoolean(28), r.readLong(29),
                r.readInt(30), r.readString(31), r.readInt(32), r.readLong(34), r.readString(35),
                r.readString(36), r.readLong(37), r.readInt(38)));
    }

    @Override
    public Object[] newArray(int size) {
        return new AppMetadata[size];
    }
}
