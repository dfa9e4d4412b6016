package writers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// Each field goes out as a header int (size << 16 | id), or (0xffff << 16 | id) and then the size
// int, followed by the value; parcels.ParcelReader reads it back.
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size < 0xffff) {
            parcel.writeInt(size << 16 | id);
        } else {
            parcel.writeInt(0xffff0000 | id);
            parcel.writeInt(size);
        }
    }

    // The size is left 0 here and filled in by finishObjectHeader; returns where the value starts.
    public static int beginObjectHeader(int id, Parcel parcel) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // A null value is left out, or written as an empty field when writeNull is set.
    private static boolean isNull(Parcel parcel, int id, Object value, boolean writeNull) {
        if (value == null && writeNull) {
            writeHeader(parcel, id, 0);
        }
        return value == null;
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginObjectHeader(id, parcel);
            parcel.writeString(value);
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginObjectHeader(id, parcel);
            parcel.writeStringArray(value);
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginObjectHeader(id, parcel);
            value.writeToParcel(parcel, flags);
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value) {
        if (value != null) {
            writeHeader(parcel, id, 4);
            parcel.writeInt(value ? 1 : 0);
        }
    }

    public static void writeList(Parcel parcel, int id, List value) {
        if (value != null) {
            int start = beginObjectHeader(id, parcel);
            parcel.writeList(value);
            finishObjectHeader(start, parcel);
        }
    }
}
