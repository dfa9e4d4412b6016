package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Reads an object that writers.ParcelWriter wrote: first finds each field by its id, then the
// creator reads the ids it knows; ids it does not ask for are skipped.
public final class ParcelReader {
    private final Parcel parcel;
    private final int end;
    // id -> {value position, size}
    private final Map<Integer, int[]> fields = new HashMap<>();

    public ParcelReader(Parcel parcel) {
        this.parcel = parcel;
        int h = parcel.readInt();
        if ((h & 0xffff) != 20293) {
            throw new IllegalArgumentException("Expected object header, got " + Integer.toHexString(h));
        }
        end = size(h) + parcel.dataPosition();
        while (parcel.dataPosition() < end) {
            h = parcel.readInt();
            int size = size(h);
            fields.put(h & 0xffff, new int[] {parcel.dataPosition(), size});
            parcel.setDataPosition(parcel.dataPosition() + size);
        }
    }

    private int size(int header) {
        return (header & 0xffff0000) == 0xffff0000 ? parcel.readInt() : header >>> 16;
    }

    // Moves to the field's value; false when it was not written or written empty.
    private boolean seek(int id) {
        int[] f = fields.get(id);
        if (f == null || f[1] == 0) {
            return false;
        }
        parcel.setDataPosition(f[0]);
        return true;
    }

    public int readInt(int id) {
        return seek(id) ? parcel.readInt() : 0;
    }

    public long readLong(int id) {
        return seek(id) ? parcel.readLong() : 0;
    }

    public boolean readBoolean(int id) {
        return seek(id) && parcel.readInt() != 0;
    }

    public Boolean readBooleanObject(int id) {
        return seek(id) ? Boolean.valueOf(parcel.readInt() != 0) : null;
    }

    public String readString(int id) {
        return seek(id) ? parcel.readString() : null;
    }

    public String[] readStringArray(int id) {
        return seek(id) ? parcel.createStringArray() : null;
    }

    public <T> T readParcelable(int id, Parcelable.Creator<T> creator) {
        return seek(id) ? creator.createFromParcel(parcel) : null;
    }

    public ArrayList readList(int id) {
        return seek(id) ? parcel.readArrayList(getClass().getClassLoader()) : null;
    }

    // Leaves the parcel after the object, so the next value can be read, and returns what was made.
    public <T> T done(T made) {
        parcel.setDataPosition(end);
        return made;
    }
}
