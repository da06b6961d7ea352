package unnamed

import kotlinx.coroutines.CompletableDeferred

class DeviceTokenListener(private val token: CompletableDeferred<String?>) :
    RefreshCallback {
    /**
     * Completes the deferred on every path, so an awaiting caller never hangs; a failure and an
     * empty token both yield null.
     */
    override fun onComplete(task: LoadTask) {
        if (!task.isSuccessful()) {
            LogForestHolder.forest.error("Fetching FCM registration token failed : ${task.exception()}")
            token.complete(null)
        } else {
            val next = task.result() as String?
            if (next.isNullOrEmpty()) {
                LogForestHolder.forest.debug("Could not get device token")
                token.complete(null)
            } else {
                token.complete(next)
            }
        }
    }
}
