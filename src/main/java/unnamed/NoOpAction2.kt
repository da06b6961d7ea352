package unnamed

/**
 * Usable as a () -> Unit callback; every call throws NullPointerException.
 */
class NoOpAction2(private val owner: LearningPathDetailActionEvent) : () -> Unit {
    override fun invoke() {
        // Invoking this action always fails.
        throw NullPointerException()
    }
}
