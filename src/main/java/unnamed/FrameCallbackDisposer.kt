/*
 * On every call, removes the captured frame callback from the clock's choreographer, whatever
 * Throwable is passed in.
 */
package unnamed

class FrameCallbackDisposer(
    val frameClock: ChoreographerFrameClock,
    val frameCallback: FrameRequestCallback
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        frameClock.choreographer.removeFrameCallback(frameCallback)
    }
}
