/*
 * A Binder interface with one remote call that turns service options and request parameters into a
 * RemoteSession. The call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteRequestInterface extends IInterface {
    RemoteSession request(ServiceOptions serviceOptions, RequestParams requestParams) throws RemoteException;
}
