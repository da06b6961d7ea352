package unnamed

class NoOpTwoArgAction : (ProgressEvents.WorkState, String) -> Unit {
    /**
     * Ignores both arguments, so calling it has no effect.
     */
    override fun invoke(
        state: ProgressEvents.WorkState,
        id: String
    ) { }
}
