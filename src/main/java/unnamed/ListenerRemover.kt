/*
 * When invoked, removes one frame callback from the dispatcher's callback set under the
 * dispatcher's lock and ignores the throwable.
 */
package unnamed

class ListenerRemover(
    private val owner: ChoreographerDispatcher,
    private val listener: FrameCallback,
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        synchronized(owner.lock) {
            owner.frameCallbacks.remove(listener)
        }
    }
}
