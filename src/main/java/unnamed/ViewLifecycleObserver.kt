/*
 * Ties a runner to a view's lifecycle. ON_CREATE starts a coroutine that mirrors the animator
 * duration scale into the bound holder and runs a RecomposeRunner in lifecycleViewModel's context.
 * When that ends, it stops the mirror and unregisters this observer. ON_START opens waitingStage's
 * latch and resumes a paused runner, ON_STOP marks the runner paused, and ON_DESTROY cancels it.
 * The pause flag is only read and written under stateLock.
 */
package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.Lifecycle

class ViewLifecycleObserver(
    val scope: CoroutineScope,
    val waitingStage: WaitingStage?,
    val lifecycleViewModel: ServiceEvents,
    val viewRef: Ref.ObjectRef<MotionScaleHolder>,
    val view: View
) : LifecycleEventObserver {
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // UNDISPATCHED runs the coroutine up to its first suspension at once, so the scale
                // is set before onStateChanged returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    var durScaleJob: Job? = null
                    try {
                        viewRef.element?.also { binding ->
                            val durScaleFlow: StateFlow<Float> =
                                animatorDurationScaleFlow(view.context.applicationContext)
                            // Seeds the scale from the flow's current value so it is correct
                            // before the collector's first emission.
                            binding.scaleState.setFloatValue(durScaleFlow.value)
                            durScaleJob = launch {
                                durScaleFlow.collect { scale -> binding.scaleState.setFloatValue(scale) }
                            }
                        }
                        withContext(
                            lifecycleViewModel.runContext,
                            RecomposeRunner(
                                lifecycleViewModel,
                                RecomposeStep(lifecycleViewModel, null),
                                DispatcherProvider.fromContext(coroutineContext),
                                null
                            )
                        )
                    } finally {
                        // This runs on normal end, failure or cancellation, so the scale collector
                        // does not outlive the runner.
                        durScaleJob?.cancel()
                        lifecycleOwner.lifecycle.removeObserver(this@ViewLifecycleObserver)
                    }
                }
            }

            Lifecycle.Event.ON_START -> {
                if (waitingStage != null) {
                    // Opens the latch and resumes everything that was waiting on it
                    val latch = waitingStage.latch
                    synchronized(latch.lock) {
                        // The JVM monitor is reentrant, so taking the same lock again inside the
                        // outer block does not deadlock.
                        val isOpen = synchronized(latch.lock) { latch.isOpen }
                        if (!isOpen) {
                            // Swaps in the spare list before resuming, so the drained list can be
                            // cleared and kept as the next spare.
                            val toResume = latch.awaiters
                            latch.awaiters = latch.spareList
                            latch.spareList = toResume
                            latch.isOpen = true
                            for (i in 0 until toResume.size) {
                                val continuation = toResume[i] as Continuation<Unit>
                                continuation.resume(Unit)
                            }
                            toResume.clear()
                        }
                    }
                }
                // Takes the stored continuation under the lock but resumes it after the lock is
                // released. A null result resumes nothing.
                synchronized(lifecycleViewModel.stateLock) {
                    if (lifecycleViewModel.isPaused) {
                        lifecycleViewModel.isPaused = false
                        lifecycleViewModel.takeContinuation()
                    } else null
                }?.resume(Unit)
                Unit
            }

            Lifecycle.Event.ON_STOP -> {
                synchronized(lifecycleViewModel.stateLock) {
                    lifecycleViewModel.isPaused = true
                }
            }

            Lifecycle.Event.ON_DESTROY -> lifecycleViewModel.cancel()

            else -> {}
        }
    }
}
