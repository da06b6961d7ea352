/*
 * Forwards each accepted event to a replaceable listener and throws if none is set.
 */
package unnamed

class ListenerHolder<T : Any> : EventConsumer<T> {

    var listener: EventConsumer<T>? = null

    override fun accept(t: T) {
        (listener ?: throw NullPointerException("Listener is not set.")).accept(t)
    }
}
