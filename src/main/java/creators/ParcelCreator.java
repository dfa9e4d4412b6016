/*
 * Rebuilds a CredentialQuery from a Parcel whatever kind it is given, because the kind argument is
 * not stored.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

import credential.CredentialQuery;
import parcels.ParcelReader;

// Creator by kind; 14 is the only kind used: CredentialQuery.
public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        ParcelReader r = new ParcelReader(parcel);
        // Values are read by field id and passed in constructor order; r.done receives the built
        // object, and its result is what gets returned.
        return r.done(new CredentialQuery(r.readInt(1000), r.readBoolean(1), r.readStringArray(2),
                r.readParcelable(3, CredentialPickerConfig.CREATOR), r.readParcelable(4, CredentialPickerConfig.CREATOR),
                r.readBoolean(5), r.readString(6), r.readString(7), r.readBoolean(8)));
    }

    @Override
    public Object[] newArray(int size) {
        return new CredentialQuery[size];
    }
}
