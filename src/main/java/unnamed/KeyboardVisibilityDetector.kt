/*
 * Registers a global-layout listener on the view tree of the activity's first content child; the
 * listener is built with this detector, so lastVisibleHeight and visibleRect are there for it
 * between layout passes.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

class KeyboardVisibilityDetector(activity: FragmentActivity) {
    var lastVisibleHeight: Int = 0
    val contentRoot: ViewGroup = activity.findViewById<View>(android.R.id.content) as ViewGroup
    /**
     * Read once at construction: if the content frame has no child yet, this stays null and attach
     * and detach do nothing.
     */
    val contentView: View? = contentRoot.getChildAt(0)
    val contentLayoutParams: FrameLayout.LayoutParams? =
        contentView?.layoutParams as? FrameLayout.LayoutParams
    val observer: ViewTreeObserver? = contentView?.viewTreeObserver
    val layoutListener: InsetsLayoutListener = InsetsLayoutListener(this)
    val visibleRect: Rect = Rect()

    fun attachListener() {
        if (contentView != null) {
            val observer = this.observer
            // The observer is the one captured at construction; once it is no longer alive,
            // nothing is added, and detach removes the same listener instance.
            if (observer != null && observer.isAlive) {
                observer.addOnGlobalLayoutListener(layoutListener)
            }
        }
    }

    fun detachListener() {
        if (contentView != null) {
            val observer = this.observer
            if (observer != null && observer.isAlive) {
                observer.removeOnGlobalLayoutListener(layoutListener)
            }
        }
    }
}
