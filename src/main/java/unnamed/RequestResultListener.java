/*
 * Callback that receives a result Bundle together with the string key of its request.
 */
package unnamed;

import android.os.Bundle;

public interface RequestResultListener {
    void onResult(String requestKey, Bundle result);
}
