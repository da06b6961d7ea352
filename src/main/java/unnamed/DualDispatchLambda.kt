/*
 * Forwards each click event to the event sink first, then to the callback.
 */
package unnamed

class DualDispatchLambda(
    private val listener: EventSink,
    private val callback: (ClickEvent) -> Unit
) : (ClickEvent) -> Unit {
    override fun invoke(event: ClickEvent) {
        listener.send(event)
        callback.invoke(event)
    }
}
