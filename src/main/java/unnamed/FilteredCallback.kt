/*
 * Passes each click event to the owner's sink first, then to the wrapped callback.
 */
package unnamed

class FilteredCallback(
    private val owner: EventSink,
    private val callback: (ClickEvent) -> Unit
) : (ClickEvent) -> Unit {
    override fun invoke(it: ClickEvent) {
        owner.send(it)
        callback(it)
    }
}
