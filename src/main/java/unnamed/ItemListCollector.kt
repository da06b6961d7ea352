/*
 * Applies each change from repository.events() to items in arrival order, either adding the change
 * itself or removing by its key. Because the when is a statement without an else branch, a change
 * of any unlisted type is skipped.
 */
package unnamed

class ItemListCollector(
    private val repository: EventHandler,
    private val items: ChildList<AnimationSpec2>
) {
    /**
     * Suspends while the events flow keeps emitting; collect handles every change, none dropped
     * for a newer one.
     */
    suspend fun collect() {
        // Starting events are added; ending events remove the event they refer to.
        repository.events().collect { change ->
            when (change) {
                is TweenSpec -> items.add(change)
                is Request2 -> items.remove(change.key)
                is NoOpHandler -> items.add(change)
                is RemoveRequest -> items.remove(change.key)
                is DelayedChange.DelayedSpec -> items.add(change)
                is DelayedChange.DelayedRemove -> items.remove(change.key)
                is DelayedChange.DelayedCancel -> items.remove(change.key)
                is AddAction -> items.add(change)
                is RemoveActionA -> items.remove(change.key)
                is RemoveActionB -> items.remove(change.key)
            }
        }
    }
}
