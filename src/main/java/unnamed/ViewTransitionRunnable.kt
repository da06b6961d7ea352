/*
 * A Runnable whose kind picks the job: 0 passes a view list to setViewsVisibility with 4, and any
 * other kind dismisses the target.
 */
package unnamed

import android.view.View

class ViewTransitionRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ViewTransitionHelper.setViewsVisibility(
                target as ArrayList<View>,
                4
            )
            else -> (target as Dismissible).dismiss()
        }
    }
}
