/*
 * Passes true to the optional callback on every event and ignores the event itself; a null
 * callback does nothing.
 */
package unnamed

class CallbackTrigger(private val callback: ((Boolean) -> Unit)?) {
    operator fun invoke(event: ViewEvent) {
        callback?.let { it(true) }
    }
}
