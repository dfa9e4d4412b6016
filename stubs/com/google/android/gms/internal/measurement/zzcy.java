// Stand-in for Play services measurement's bundle receiver (play-services-measurement): does the plain work its callers need.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzcy {
    void zze(Bundle bundle) throws RemoteException;
}
