/*
 * Returns a view's parent when that parent is itself a View, and null otherwise.
 */
package unnamed

import android.view.View

object ParentViewProvider : (View) -> View? {
    override fun invoke(view: View): View? = view.parent as? View
}
