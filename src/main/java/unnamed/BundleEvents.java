/*
 * Global static channel: post hands each Bundle to the shared e42 through postValue.
 */
package unnamed;

import android.os.Bundle;

public final class BundleEvents {
    public static final e42<Bundle> liveData = new e42<>();

    public static void post(Bundle bundle) {
        liveData.postValue(bundle);
    }
}
