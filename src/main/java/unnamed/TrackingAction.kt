/*
 * Analytics action that reads a shared mutable reference only when invoked, so a handler assigned
 * after creation is still tracked.
 */
package unnamed

import com.zalnovik.learning.ui.DownloadStatusViewModern
import kotlin.jvm.internal.Ref

internal class TrackingAction(val view: DownloadStatusViewModern, val actionRef: Ref.ObjectRef<AbstractSyncHandler?>) : Function0<Unit> {
    override fun invoke() {
        val syncHandler = this.actionRef.element
        // While the reference is still null, invoking does nothing.
        if (syncHandler != null) {
            syncHandler.track(this.view.appAnalytics)
        }
    }
}
