/*
 * On each global layout pass, resizes and re-lays out a content view to fit the window's visible
 * display frame, using the views, rect and last height held on the KeyboardVisibilityDetector. It
 * returns early when the detector has no content view or layout params. It acts only when the
 * computed height differs from the last recorded one, and then stores the new height.
 */
package unnamed

import android.os.Build
import android.view.ViewTreeObserver

class InsetsLayoutListener(val kvd: KeyboardVisibilityDetector) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val view = kvd.contentView ?: return
        val params = kvd.contentLayoutParams ?: return
        val rootView = kvd.contentRoot
        val frame = kvd.visibleRect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // The system bar insets are added back to the visible frame height
            view.rootWindowInsets?.let { insets ->
                val bars = SystemBarInsets.getSystemBarInsets(insets)
                val barHeight = bars.top + bars.bottom
                rootView.getWindowVisibleDisplayFrame(frame)
                // Example: a frame height of 2000 with a top inset of 100 and a bottom inset of 50
                // gives 2150.
                val visibleHeight = frame.height() + barHeight
                // requestLayout causes further layout passes, and this check stops them from
                // repeating work when the height has not changed.
                if (visibleHeight != kvd.lastVisibleHeight) {
                    params.height = visibleHeight
                    // The bounds reach above the frame by the top inset and below it by the bottom
                    // inset, covering the bar areas.
                    view.layout(
                        frame.left,
                        frame.top - bars.top,
                        frame.right,
                        frame.bottom + bars.bottom
                    )
                    view.requestLayout()
                    kvd.lastVisibleHeight = visibleHeight
                }
            }
        } else {
            // On older versions the visible frame is used as it is, without adding insets.
            rootView.getWindowVisibleDisplayFrame(frame)
            val visibleHeight = frame.height()
            if (visibleHeight != kvd.lastVisibleHeight) {
                params.height = visibleHeight
                view.layout(
                    frame.left, frame.top, frame.right, frame.bottom
                )
                view.requestLayout()
                kvd.lastVisibleHeight = visibleHeight
            }
        }
    }
}
