/*
 * Pairs a CancellationSignal with a callback, with static helpers that create an Android
 * CancellationSignal and cancel one.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationHolder {

    public CancellationSignal signal;
    public CancelCallback callback;

    public static final class CancellationSignalHelper {
        public static void cancel(CancellationSignal cancellationSignal) {
            cancellationSignal.cancel();
        }

        public static CancellationSignal create() {
            return new CancellationSignal();
        }
    }
}
