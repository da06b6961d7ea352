package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(val owner: GestureHost) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The tap position is read but not acted on.
        e.x
        e.y
        // Returning true marks the double tap as consumed.
        return true
    }
}
