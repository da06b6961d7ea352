/*
 * Callback that receives a string together with a result Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleResultListener {
    void onResult(String str, Bundle bundle);
}
