/*
 * Returns expiry when it is set; otherwise, if the owner's tail node is attached, builds a
 * BoundsRects value from 0L to the unpacked measuredSize, and null if it is not.
 */
package unnamed

class ExpiryDurationLambda(
    val expiry: BoundsRect?,
    val owner: LayoutScope
) : () -> BoundsRect? {
    override fun invoke(): BoundsRect? {
        return if (expiry != null) {
            expiry
        } else {
            val ownerScope = if (owner.tailNode().isAttached) owner else null
            if (ownerScope != null) {
                val frozenFrameWindowMs = LongPacker.unpack(ownerScope.measuredSize)
                BoundsRects.create(0L, frozenFrameWindowMs)
            } else {
                null
            }
        }
    }
}
