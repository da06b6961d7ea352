/*
 * Returns a view's parent when it is a View, otherwise null.
 */
package unnamed

import android.view.View

object ParentViewGetter : Function1<View, View?> {
    override fun invoke(view: View): View? {
        return view.getParent() as? View
    }
}
