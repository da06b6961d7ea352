/*
 * Detects whether code runs under Robolectric by comparing the build fingerprint once, when the
 * object is loaded.
 */
package unnamed

import android.os.Build
import java.util.Locale

object RobolectricCheck {
    val isRobolectric: Boolean = Build.FINGERPRINT.lowercase(Locale.ROOT) == "robolectric"
}
