/*
 * Binder interface for the advertising ID service that declares no methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface AdvertisingIdService extends IInterface {
}
