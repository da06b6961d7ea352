package unnamed

class BackProgressLambda(
    val dispatcher: BackCallbackDispatcher,
) : (BackEventSnapshot) -> Unit {

    override fun invoke(backEvent: BackEventSnapshot) {
        var callback = dispatcher.inProgressCallback
        if (callback == null) {
            // fall back to the most recently added enabled callback
            callback = dispatcher.callbacks.lastOrNull { it.isEnabled }
        }
        // If no callback is in progress and none is enabled, the progress event is dropped.
        callback?.handleOnBackProgressed(backEvent)
    }
}
