/*
 * View-backed size resolver whose padding subtraction is fixed at true, so equality and hashing
 * depend only on the wrapped view.
 */
package unnamed

import android.view.View

internal class RealViewSizeResolver<T : View>(override val view: T) : ViewSizeResolver<T> {
    override val subtractPadding: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RealViewSizeResolver<*>) {
            return false
        }
        return view == other.view
    }

    override fun hashCode(): Int {
        // Folds in the fixed subtractPadding flag, so the hash keeps a view-plus-flag layout.
        return view.hashCode() * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=true)"
    }
}
