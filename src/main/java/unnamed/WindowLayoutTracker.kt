/*
 * Combines a window metrics backend and an executor with a listener and a coroutine job, both
 * nullable and unset at first.
 */
package unnamed

import androidx.slidingpanelayout.widget.SlidingPaneLayout
import kotlinx.coroutines.Job
import java.util.concurrent.Executor

class WindowLayoutTracker(val windowInfoTracker : WindowMetricsBackendAdapter, val executor: Executor) {
    var listener: SlidingPaneLayout.a? = null
    var job: Job? = null
}
