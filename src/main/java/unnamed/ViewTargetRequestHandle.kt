/*
 * Ties one image request to a view and an optional lifecycle. start registers it as the view's
 * current request and as a lifecycle observer, cancelling any previous request. cancel stops the
 * job and unregisters the observers. Destroying the lifecycle schedules the view's request manager
 * to be cleared on the main thread, and restart aborts while the view is detached.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewTargetRequestHandle(
    val requestService: MemoryCacheService,
    val options: LoadRequest,
    val target: FileImageSource<*>,
    val lifecycle: ComponentLifecycle?,
    val job: Job,
) : RequestLifecycleDelegate, ComponentLifecycleObserver {
    /**
     * With no lifecycle, await returns at once.
     */
    override suspend fun await() {
        lifecycle?.awaitStarted()
    }

    override fun restart() {
        if (target.view.isAttachedToWindow) {
            return
        }
        // Bind this request to the view so it can be resumed once the view is attached.
        val requestManager = target.view.requestManager
        requestManager.currentRequest?.cancel()
        requestManager.currentRequest = this
        // The CancellationException cancels the calling coroutine instead of failing it as an
        // error.
        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

    fun cancel() {
        job.cancel()
        // The target is removed as an observer only when it is an ObserverHandle, matching how
        // start added it.
        if (target is ObserverHandle && lifecycle != null) {
            lifecycle.removeObserver(target)
        }
        lifecycle?.removeObserver(this)
    }

    override fun onDestroy(owner: ComponentLifecycleOwner) {
        val requestManager = target.view.requestManager
        // Locking the manager makes the cleanup-job swap, where the older job is cancelled before
        // the new one replaces it, exclusive with other code that locks the same manager.
        synchronized(requestManager) {
            requestManager.cleanupJob?.cancel()
            requestManager.cleanupJob =
                GlobalScope.launch(Dispatchers.Main.immediate, block = ClearRequestTask(requestManager, null))
            requestManager.pendingRequest = null
        }
    }

    override fun start() {
        lifecycle?.addObserver(this)
        val t = target
        // Removing and re-adding the target keeps it registered once, after this handle's own
        // registration.
        if (t is ObserverHandle && lifecycle != null) {
            lifecycle.removeObserver(t)
            lifecycle.addObserver(t)
        }
        val requestManager = target.view.requestManager
        requestManager.currentRequest?.cancel()
        requestManager.currentRequest = this
    }
}
