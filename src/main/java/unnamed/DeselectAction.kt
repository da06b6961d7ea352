/*
 * A single shared one-argument function that closes an open state and leaves a closed state
 * unchanged.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DeselectAction(arity: Int) :
    Lambda<Unit>(arity), (OpenState) -> Unit {
    override fun invoke(state: OpenState) {
        if (state.isOpen) {
            state.isOpen = false
        }
    }

    companion object {
        @JvmField
        val DESELECT: DeselectAction = DeselectAction(1)
    }
}
