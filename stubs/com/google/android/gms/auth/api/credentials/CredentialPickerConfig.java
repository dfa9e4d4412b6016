// Stands in for Play services auth's CredentialPickerConfig; does the plain work its callers need: a Parcelable that writes and reads back its five values.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes its five values as bare ints in field order, unlike the Play services class, which writes
 * a SafeParcelable header and tagged fields, so the two parcel formats do not mix.
 */
public final class CredentialPickerConfig implements Parcelable {
    public static final Parcelable.Creator<CredentialPickerConfig> CREATOR = new Parcelable.Creator<CredentialPickerConfig>() {
        @Override
        public CredentialPickerConfig createFromParcel(Parcel p) {
            return new CredentialPickerConfig(p.readInt(), p.readInt(), p.readInt() != 0, p.readInt() != 0, p.readInt() != 0);
        }

        @Override
        public CredentialPickerConfig[] newArray(int size) {
            return new CredentialPickerConfig[size];
        }
    };
    public final int version;
    public final int prompt;
    public final boolean showAddAccountButton;
    public final boolean showCancelButton;
    public final boolean forNewAccount;

    public CredentialPickerConfig(int version, int prompt, boolean showAddAccountButton, boolean showCancelButton, boolean forNewAccount) {
        this.version = version;
        this.prompt = prompt;
        this.showAddAccountButton = showAddAccountButton;
        this.showCancelButton = showCancelButton;
        this.forNewAccount = forNewAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(version);
        p.writeInt(prompt);
        p.writeInt(showAddAccountButton ? 1 : 0);
        p.writeInt(showCancelButton ? 1 : 0);
        p.writeInt(forNewAccount ? 1 : 0);
    }
}
