/*
 * Forwards each MotionEvent it is invoked with to the owner's onTouchEvent.
 */
package unnamed

internal class TouchEventForwarder(
    private val owner: TouchHost
) : (android.view.MotionEvent) -> Unit {

    override fun invoke(event: android.view.MotionEvent) {
        owner.onTouchEvent(event)
    }
}
