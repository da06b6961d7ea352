package unnamed;

import android.os.Build;

/**
 * The flag is computed once, when the class loads, from the running SDK level.
 */
public final class PendingIntentFlags {
    // PendingIntent.FLAG_MUTABLE on Android 12 and later, no flag before
    public static final int pendingIntentMutabilityFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
