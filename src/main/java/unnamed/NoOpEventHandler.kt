package unnamed

/**
 * A handler that ignores the date span it receives.
 */

class NoOpEventHandler : (DateSpan) -> Unit {
    /**
     * Accepts and drops the span, for callers that require a handler.
     */
    override operator fun invoke(p1: DateSpan) : Unit {}
}
