/*
 * With kind 0 the lambda takes a BottomSheetState, hides it only if it is visible, and returns
 * Unit. Any other kind casts its argument to Number and returns null. DISMISS_ACTION is the kind-0
 * instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ClearFlagLambda(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    companion object {
        @JvmField
        val DISMISS_ACTION = ClearFlagLambda(1, 0)
    }

    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val state = arg as BottomSheetState
                if (state.isVisible()) {
                    state.setVisible(false)
                }
                return Unit
                }
            else -> {
                val maskBits = (arg as Number).toInt()
                return null
                }
        }
    }
}
