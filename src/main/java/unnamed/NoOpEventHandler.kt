package unnamed

/**
 * A handler that ignores the date span (TwoImageSpan) it receives.
 */

class NoOpEventHandler : (TwoImageSpan) -> Unit {
    /**
     * Accepts and drops the span, for callers that require a handler.
     */
    override operator fun invoke(p1: TwoImageSpan) : Unit {}
}
