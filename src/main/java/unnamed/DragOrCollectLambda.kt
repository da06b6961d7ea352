/*
 * Chooses between two behaviours by mode: mode 0 collects bounds from an ActionContext, and any
 * other mode applies a drag delta to an OffsetState.
 */
package unnamed

class DragOrCollectLambda(private val owner: Any, private val mode: Int) :
    (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val stateClamper = owner as ActionContext
                // Appends the clamper's bounds and returns true only when a clamper exists.
                return if (stateClamper.offsetClamper() != null) {
                    (input as MutableList<Any?>).add(stateClamper.offsetClamper()!!.bounds)
                    true
                } else {
                    false
                }
            }
            else -> {
                var delta = (input as Number).toFloat()
                val state = owner as OffsetState

                val target = state.offsetAnimatable.floatValue + delta
                // Clamps the step so the offset stays in 0..size. For example, offset 90, size 100
                // and delta 20 give target 110, so delta becomes 10 and 10 is returned.
                delta = when {
                    target > state.sizeAnimatable.floatValue -> state.sizeAnimatable.floatValue - state.offsetAnimatable.floatValue
                    target < 0f -> -state.offsetAnimatable.floatValue
                    else -> delta
                }
                state.offsetAnimatable.floatValue += delta
                return delta
            }
        }
    }
}
