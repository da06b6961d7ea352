/*
 * Compares the current offset and size animation values with the last ones seen. Only when either
 * has moved does it push new bounds and animations to the view object. It then records the current
 * values for the next call.
 */
package unnamed

class UpdateAnimatedBoundsAction(
    private val state: AnimatedBounds,
    private val view: androidx.compose.ui.platform.c
) : Function0<Unit> {
    override fun invoke() {
        val offsetAnimation = state.offsetAnimation
        val sizeAnimation = state.sizeAnimation
        var offsetDelta = 0f
        var sizeDelta = 0f
        // On the first call lastOffset is null, so the delta stays 0 and only the value is
        // recorded. With a last value of 10 and a current value of 12, the delta is 2.
        if (offsetAnimation != null && state.lastOffset != null) {
            offsetDelta = (offsetAnimation.value()) - state.lastOffset!!
        }
        if (sizeAnimation != null && state.lastSize != null) {
            sizeDelta = (sizeAnimation.value()) - state.lastSize!!
        }
        if (offsetDelta != 0f || sizeDelta != 0f) {
            val id = state.id
            val index = view.E(id)
            val recordItem = view.t().get(view.n_2) as RecordItem?
            if (recordItem !== null) {
                // An IllegalStateException from setBoundsInScreen is dropped so the invalidate and
                // the animation updates below still run.
                try {
                    view.o?.setBoundsInScreen(view.k(recordItem))
                } catch (_: IllegalStateException) {
                }
            }
            view.d.invalidate()
            val viewInfo = view.t().get(index) as RecordItem?
            if (viewInfo !== null) {
                val boundsClone = viewInfo.node?.layoutNode
                if (boundsClone != null) {
                    if (offsetAnimation !== null) {
                        view.q.set(index, offsetAnimation)
                    }
                    if (sizeAnimation !== null) {
                        view.r.set(index, sizeAnimation)
                    }
                    view.A(boundsClone)
                }
            }
        }
        // The values are recorded even when nothing moved, so each call compares against the
        // previous one.
        if (offsetAnimation != null) {
            state.lastOffset = offsetAnimation.value()
        }
        if (sizeAnimation != null) {
            state.lastSize = sizeAnimation.value()
        }
    }
}
