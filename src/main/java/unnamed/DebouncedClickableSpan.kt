package unnamed

import android.graphics.Color
import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A custom ClickableSpan that debounces click events and allows setting a custom text color.
 *
 * @param color The text color for the span.
 * @param onSafeCLick The lambda to execute when the span is clicked.
 */
open class DebouncedClickableSpan(
    private val color: Int,
    private val onSafeCLick: (View) -> Unit
) : ClickableSpan() {
    /**
     * Starting at 0 lets the first click through once a second has passed since boot.
     */
    private var lastClickTime = 0L
    private val debounceIntervalMillis = 1000

    /**
     * Always false after init, so spans never draw an underline.
     */
    private var isUnderlineText = true

    init {
        Color.parseColor("#000000")
        isUnderlineText = false
    }

    final override fun onClick(widget: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Only accepted clicks reset the timer; rejected taps don't extend the window.
        if (currentTime - lastClickTime < debounceIntervalMillis) {
            // If the click occurs too quickly (within debounce interval), ignore it.
            return
        }
        lastClickTime = SystemClock.elapsedRealtime() // Update last click time.
        onSafeCLick(widget) // Execute the provided lambda.
    }

    final override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = isUnderlineText
        ds.color = color
    }
}
