/*
 * Checks CredentialQuery's version-dependent constructor rules and its Parcel round trip,
 * including that the creator reads exactly its own bytes and skips field ids it does not know.
 */
package credential;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Parcel;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import writers.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class CredentialQueryTest {
    @Test
    public void a4_constructorRulesAndParcelRoundTrip() {
        // At version 3, a null account-type array is rejected with a NullPointerException.
        assertThrows(NullPointerException.class, () -> new CredentialQuery(3, false, null, null, null, false, null, null, false));
        // Version 2 forces account selection on, drops the nonce and server client id, and
        // supplies a password config that shows the cancel button.
        CredentialQuery old = new CredentialQuery(2, false, new String[0], null, null, false, "n", "s", false);
        assertTrue(old.allowAccountSelection);
        assertNull(old.idTokenNonce);
        assertNull(old.serverClientId);
        assertTrue(old.passwordConfig.showCancelButton);

        CredentialQuery q = new CredentialQuery(3, true, new String[] {"a", "b"}, new CredentialPickerConfig(7, 3, true, false, true), null, false, "n", "s", true);
        Parcel p = Parcel.obtain();
        q.writeToParcel(p, 0);
        // The int written after the object must still be readable after parsing, which proves the
        // creator stops at the object's end.
        p.writeInt(42);
        p.setDataPosition(0);
        CredentialQuery r = CredentialQuery.CREATOR.createFromParcel(p);
        assertEquals(42, p.readInt());
        assertEquals(3, r.version);
        assertTrue(r.showAddAccount);
        assertArrayEquals(q.accountTypes, r.accountTypes);
        CredentialPickerConfig c = r.passwordConfig;
        assertTrue(c.version == 7 && c.prompt == 3 && c.showAddAccountButton && !c.showCancelButton && c.forNewAccount);
        // A null account config is written out and comes back as a default config of version 2.
        assertEquals(2, r.accountConfig.version);
        assertFalse(r.allowAccountSelection);
        assertEquals("n", r.idTokenNonce);
        assertEquals("s", r.serverClientId);
        assertTrue(r.requestIdToken);

        // The creator skips ids it does not know.
        p = Parcel.obtain();
        // Builds a parcel by hand holding an unknown id 99 ahead of id 2, and id 2 must still be
        // read as the account types.
        int h = ParcelWriter.beginObjectHeader(20293, p);
        ParcelWriter.writeString(p, 99, "x", false);
        ParcelWriter.writeStringArray(p, 2, q.accountTypes, false);
        ParcelWriter.finishObjectHeader(h, p);
        p.setDataPosition(0);
        assertArrayEquals(q.accountTypes, CredentialQuery.CREATOR.createFromParcel(p).accountTypes);
    }
}
