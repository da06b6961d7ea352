package unnamed

/**
 * Placeholder progress listener; every state and message is discarded.
 */
class IgnoreArgsLambda : (ProgressEvents.WorkState, String) -> Unit {
    override fun invoke(state: ProgressEvents.WorkState, message: String) {
        // Do nothing
    }
}
