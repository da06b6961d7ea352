/*
 * Binder interface through which a Bundle result is delivered; calls may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback3 extends IInterface {
    void onResult(final Bundle bundle) throws RemoteException;
}
