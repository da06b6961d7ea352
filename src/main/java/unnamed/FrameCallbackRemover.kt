/*
 * Completion handler that unregisters a frame callback from FrameClock3's choreographer, whether
 * or not a throwable was passed.
 */
package unnamed

class FrameCallbackRemover(private val callback: FrameCallback) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        FrameClock3.choreographer.removeFrameCallback(callback)
    }
}
