package unnamed

/**
 * Creates a [LazyItemsBuilder] from the current value of the given state.
 */
class LazyStateFactory(private val state: MutableState3) : () -> LazyItemsBuilder {
    /**
     * Reads the state on each call, so every builder gets the latest value.
     */
    override fun invoke(): LazyItemsBuilder = LazyItemsBuilder(state.value)
}
