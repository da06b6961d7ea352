package unnamed

/** Ignores the completion cause and runs the given callback. */
class ErrorCallbackLambda(
    val onError: () -> Unit,
) : (Throwable?) -> Unit {
    /**
     * Runs on success, failure and cancellation alike; p1 is never read.
     */
    override fun invoke(p1: Throwable?) {
        onError()
    }
}
