package unnamed

import android.os.CancellationSignal
import kotlinx.coroutines.Job

/**
 * A listener that cancels a coroutine [Job] when signaled by an Android [CancellationSignal].
 *
 * @property job The [Job] to be cancelled when the [onCancel] callback is executed.
 */
internal class JobCancellationListener(
    private val job: Job
) : CancellationSignal.OnCancelListener {

    /**
     * Cancelling the job also cancels its children. A repeated signal has no further effect.
     */
    override fun onCancel() {
        // Cancel the associated coroutine job.
        job.cancel()
    }
}
