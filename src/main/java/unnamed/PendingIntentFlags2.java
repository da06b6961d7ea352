/*
 * Computes a PendingIntent flag value once, at class load, that is nonzero only on API level 31
 * and above.
 */
package unnamed;

import android.os.Build;

public final class PendingIntentFlags2 {

    public static final int MUTABLE_FLAG;

    static {
        int pendingIntentFlag;
        int sdkInt = Build.VERSION.SDK_INT;
        // Below 31 the value is 0, so OR-ing it into other flags changes nothing.
        if (sdkInt >= 31) {
            pendingIntentFlag = 33554432;
        } else {
            pendingIntentFlag = 0;
        }
        MUTABLE_FLAG = pendingIntentFlag;
    }

}
