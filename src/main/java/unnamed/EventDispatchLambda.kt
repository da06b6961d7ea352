package unnamed

/**
 * Wraps the action value of [event] and passes it to the callback of [sender];
 * always returns true.
 */
class EventDispatchLambda(
    private val sender: cD1,
    private val event: Se1
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // A new Re1 is built on every call.
        sender.u.invoke(Re1(event.e))
        return true
    }
}
