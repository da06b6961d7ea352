/*
 * Resolves the anchored drag state's target value: a pending target wins, a NaN offset yields the
 * current value, and otherwise computeTarget is given the offset, 0f and the current value.
 */
package unnamed

class LazyValueLambda(private val source: AnchoredDragState<Any>) : Function0<Any?> {
    override fun invoke(): Any? {
        val state = source
        val pending = state.pendingTarget.value
        if (pending != null) return pending
        val offset = state.offset.floatValue
        return if (offset.isNaN()) state.currentValue.value
        else state.computeTarget(offset, 0f, state.currentValue.value)
    }
}
