package unnamed

/**
 * Listener function (non-@Composable)
 */
class ListenerDispatchLambda(
    val listeners: JobList<PlacementListener>
) : Function1<ItemPlacer.Scope, Unit> {
    
    /**
     * Invoke the listener function.
     *
     * @param scope The placement scope
     */
    override fun invoke(scope: ItemPlacer.Scope): Unit {
        val size = listeners.size
        // The size is read once. The do-while runs only when the size is positive, so an empty
        // list disposes nothing and every stored listener is disposed in order.
        if (size > 0) {
            val items = listeners.content
            var index = 0
            do {
                // Cast item to PlacementListener and call componentDisposed
                (items[index] as PlacementListener).componentDisposed()
            } while (++index < size)
        }
    }
}
