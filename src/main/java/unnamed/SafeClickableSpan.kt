/*
 * Drops span clicks arriving within 700 ms of the last accepted one.
 */
package unnamed

import android.os.SystemClock
import android.text.style.ClickableSpan
import android.view.View

open class SafeClickableSpan(
    private val onSafeCLick: (View) -> Unit,
) : ClickableSpan() {
    private var lastClickTime = 0L
    private val debounceMillis = 700
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < debounceMillis) {
            return
        }
        // Only accepted clicks update the time, so rapid repeated taps do not extend the blocking
        // window.
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
