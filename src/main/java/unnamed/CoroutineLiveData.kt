/*
 * Lets a LiveData2 take values from an ObservableData through a FlowMediatorHandle, and ties the
 * config's work to whether it has active observers. loadAndSet first removes the previous handle's
 * source and then builds the new handle, both on Dispatchers.Main.immediate. onActive launches
 * runAction only while runJob is null, and onInactive launches cancelAfterDelay.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutineLiveData<T>: LiveData2<T>() {
    var config: CoroutineConfig<T>? = null
    var loadedValue: FlowMediatorHandle? = null

    suspend fun awaitAndClear() {
        loadedValue?.let { job ->
            withContext(Dispatchers.Main.immediate) {
                job.removeSource()
            }
        }
        loadedValue = null
    }

    suspend fun loadAndSet(flow: ObservableData<*>): FlowMediatorHandle {
        awaitAndClear()
        val job = withContext(Dispatchers.Main.immediate) {
            FlowMediatorHandle(flow, this@CoroutineLiveData)
        }
        this.loadedValue = job
        return job
    }

    override fun onActive() {
        super.onActive()
        val b = this.config ?: return
        // Cancels the cancelAfterDelay job left by the last onInactive before runJob is reused or
        // started.
        b.cancelJob?.cancel()
        b.cancelJob = null
        if (b.runJob == null) {
            val scope = b.scope
            b.runJob = scope.launch { b.runAction() }
        }
    }

    override fun onInactive() {
        super.onInactive()
        val b = this.config ?: return
        if (b.cancelJob != null) {
            throw IllegalStateException("Cancel call cannot happen without a maybeRun")
        }
        val scope = b.scope
        val main = Dispatchers.Main.immediate
        b.cancelJob = scope.launch(main) { b.cancelAfterDelay() }
    }
}
