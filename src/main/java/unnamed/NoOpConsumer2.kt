package unnamed

/**
 * Callback that ignores its argument.
 */
object NoOpConsumer : (CallbackArgument?) -> Unit {
    /**
     * A shared instance for places that need a callback but no effect.
     */
    override fun invoke(p1: CallbackArgument?) {}
}
