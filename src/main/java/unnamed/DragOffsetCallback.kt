package unnamed

import kotlin.jvm.internal.Ref

/* Consumes the pointer change and stores the vertical drag amount as a packed offset. */
class DragOffsetCallback(@JvmField val element: Ref.LongRef) : (TouchPointerChange, Float) -> Unit {
    override fun invoke(change: TouchPointerChange, amount: Float) {
        // The change is consumed so other handlers skip it.
        change.consume()
        // x is fixed at 0, so only the vertical amount is kept. Each call overwrites the previous
        // value.
        val offset = OffsetUtils.packOffset(0.0f, amount)
        element.element = offset
    }
}
