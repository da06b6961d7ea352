/*
 * Reads a view's nav-controller tag, held directly or in a WeakReference; any other tag or a
 * cleared reference yields null.
 */
package unnamed

import android.view.View
import androidx.navigation.R
import java.lang.ref.WeakReference

object NavControllerFinder : (View) -> NavController? {
    override fun invoke(view: View): NavController? {
        val tag = view.getTag(R.id.nav_controller_view_tag)

        return when (tag) {
            is WeakReference<*> -> tag.get() as NavController?
            is NavController -> tag
            else -> null
        }
    }
}
