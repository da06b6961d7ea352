package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.c

/**
 * Runnable that ends a view transition on the given container view.
 *
 * @property container The container view.
 * @property view The view that is being animated.
 * @property owner The object whose operation is told once the transition has ended.
 */

class ViewTransitionEndRunnable(
    private val container: ViewGroup,
    private val view: View,
    private val owner: c.a
) : Runnable {
    override fun run() {
        // The transition is ended before the owner is told, so the view is already out of its
        // transition state when that call runs.
        container.endViewTransition(view)
        owner.c_3.a_4.c(owner)
    }
}
