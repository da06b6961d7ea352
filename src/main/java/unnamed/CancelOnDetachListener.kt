/*
 * Ties a coroutine Job to a view, so that the job is cancelled once the view detaches from its
 * window.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Job

internal class CancelOnDetachListener(
    private val job: Job,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        // Removing itself first means a later reattach and detach will not call cancel again
        // through this listener.
        v.removeOnAttachStateChangeListener(this)
        job.cancel()
    }
}
