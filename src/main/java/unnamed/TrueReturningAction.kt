package unnamed

class TrueReturningAction(
    private val state: ChartState,
) : () -> Boolean {

    /**
     * Refreshes [state].
     *
     * @return Always returns true.
     */
    override fun invoke(): Boolean {
        state.refresh()
        // The result is constant, so callers cannot tell whether refresh changed anything.
        return true
    }
}
