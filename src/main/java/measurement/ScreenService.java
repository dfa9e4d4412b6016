/*
 * Calls made on the bound service; both declare RemoteException because they cross a binder.
 */
package measurement;

import android.os.RemoteException;

/** The bound measurement service. */
public interface ScreenService {
    void setCurrentScreen(long id, String name, String className, String packageName) throws RemoteException;

    void send(int kind, Object payload) throws RemoteException;
}
