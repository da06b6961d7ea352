/*
 * When invoked, calls cancel(false) on the wrapped session, whatever throwable is passed, null
 * included.
 */
package unnamed

class CancelFutureOnFailure(private val future: CameraSession<Any>) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        future.cancel(false)
    }
}
