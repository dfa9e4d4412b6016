/*
 * Holds one credential lookup request as final fields and writes it into a Parcel as numbered
 * fields; CREATOR hands reading back to a shared ParcelCreator. The constructor normalizes its
 * input before storing it: it rejects a null account type array, replaces missing picker configs
 * with defaults, and drops three arguments below version 3. As a result, writeToParcel emits the
 * normalized values rather than what the caller passed. Ids 1 to 8 carry the request, and id 1000
 * carries the version.
 */
package credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

import creators.ParcelCreator;
import parcels.ParcelableBase;
import writers.ParcelWriter;

public final class CredentialQuery extends ParcelableBase {
    public static final Parcelable.Creator<CredentialQuery> CREATOR = new ParcelCreator(14);
    public final boolean allowAccountSelection;
    public final String[] accountTypes;
    public final boolean requestIdToken;
    public final String idTokenNonce;
    public final CredentialPickerConfig accountConfig;
    public final CredentialPickerConfig passwordConfig;
    public final boolean showAddAccount;
    public final String serverClientId;
    public final int version;

    public CredentialQuery(int version, boolean showAddAccount, String[] accountTypes, CredentialPickerConfig passwordConfig, CredentialPickerConfig accountConfig, boolean allowAccountSelection, String idTokenNonce, String serverClientId, boolean requestIdToken) {
        this.version = version;
        this.showAddAccount = showAddAccount;
        // A null accountTypes throws before any field is assigned, so id 2 is always written from
        // a real array; an empty array is accepted.
        if (accountTypes == null) {
            throw new NullPointerException("null reference");
        }
        this.accountTypes = accountTypes;
        // Each null config gets its own new default instance, so ids 3 and 4 never receive null
        // from writeToParcel.
        this.passwordConfig = passwordConfig == null ? new CredentialPickerConfig(2, 1, false, true, false) : passwordConfig;
        this.accountConfig = accountConfig == null ? new CredentialPickerConfig(2, 1, false, true, false) : accountConfig;
        // Below version 3, the allowAccountSelection, idTokenNonce and serverClientId arguments are
        // ignored: selection is always allowed, and the nonce and server client id stay null.
        if (version < 3) {
            this.allowAccountSelection = true;
            this.idTokenNonce = null;
            this.serverClientId = null;
        } else {
            this.allowAccountSelection = allowAccountSelection;
            this.idTokenNonce = idTokenNonce;
            this.serverClientId = serverClientId;
        }
        // requestIdToken is kept at every version, unlike the three fields set in the branch
        // above.
        this.requestIdToken = requestIdToken;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i10) {
        // The value returned here must reach finishObjectHeader at the end, so every field write
        // has to stay between these two calls.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        // Each boolean is written as a header declaring 4 bytes, followed at once by the int 1 or
        // 0; separating the pair would misalign every later field.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.showAddAccount ? 1 : 0);
        ParcelWriter.writeStringArray(parcel, 2, this.accountTypes, false);
        ParcelWriter.writeParcelable(parcel, 3, this.passwordConfig, i10, false);
        ParcelWriter.writeParcelable(parcel, 4, this.accountConfig, i10, false);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.allowAccountSelection ? 1 : 0);
        ParcelWriter.writeString(parcel, 6, this.idTokenNonce, false);
        ParcelWriter.writeString(parcel, 7, this.serverClientId, false);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.requestIdToken ? 1 : 0);
        // The version goes last under id 1000, well apart from the request's ids 1 to 8.
        ParcelWriter.writeHeader(parcel, 1000, 4);
        parcel.writeInt(this.version);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
