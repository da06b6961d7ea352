package unnamed

class DelayedJobCancel(private val holder: CoroutineConfig<Any?>) {
    suspend fun run() {
        // The 5000 ms wait gives an observer time to return before the job is stopped.
        kotlinx.coroutines.delay(5000)
        // Stop the running job when nobody observes after the timeout
        if (!holder.state.hasActiveObservers()) {
            holder.job?.cancel()
            holder.job = null
        }
    }
}
