/*
 * Lengthens a UI timeout to honour accessibility settings, asking the platform for a recommended
 * value on API 29 and later and falling back to a touch-exploration check before that.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

class AccessibilityTimeoutPolicy(context: Context) : DurationAdjuster {
    val accessibilityManager = context.getSystemService("accessibility") as AccessibilityManager

    override fun adjustTimeout(timeoutMillis: Long, containsControls: Boolean): Long {
        // Values at Int.MAX_VALUE or above pass through unchanged, which also keeps the toInt
        // below from overflowing.
        if (timeoutMillis >= 2147483647L) return timeoutMillis
        // Content flags: icons and text, plus controls when requested
        val typesToCheck = if (containsControls) 7 else 3
        return if (Build.VERSION.SDK_INT >= 29) {
            // An Int.MAX_VALUE reply is widened to Long.MAX_VALUE so callers see one "never"
            // value.
            AccessibilityCompat.Api29.recommendedTimeout(accessibilityManager, timeoutMillis.toInt(), typesToCheck).let { timeoutDuration ->
                if (timeoutDuration != Int.MAX_VALUE) timeoutDuration.toLong() else Long.MAX_VALUE
            }
        } else {
            if (containsControls && accessibilityManager.isTouchExplorationEnabled) Long.MAX_VALUE else timeoutMillis
        }
    }
}
