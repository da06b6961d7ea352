/*
 * Handler bound to the given Looper, adding no behaviour of its own.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler2 extends Handler {
    public LooperHandler2(Looper looper) {
        super(looper);
    }
}
