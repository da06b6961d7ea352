/*
 * Reads the owner's current state value again on each call rather than caching it.
 */
package unnamed

class ViewStateGetter(private val owner: SuspendPointerInputHolder) : () -> Any? {
    override fun invoke(): Any? = owner.state.value
}
