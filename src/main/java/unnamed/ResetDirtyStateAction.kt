/*
 * Compares the root's layout data count with lastCount. When the two differ, it marks every slot
 * dirty and invalidates the root, unless a measure is already pending.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ResetDirtyStateAction(private val subcomposeState: SubcomposeLayoutStateHolder) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        subcomposeState.requireState().run {
            val newCount = root.layoutData().size
            if (lastCount != newCount) {
                slots.forEach { (_, slot) -> slot.dirty = true }
                if (!root.layoutDelegate.measurePending) {
                    root.invalidate()
                }
            }
        }
    }
}
