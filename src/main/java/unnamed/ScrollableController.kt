/*
 * Coordinates scrolling along one axis with nested scrolling. Each delta is first offered to the
 * parent's preScroll, the rest is mapped through a float function on the main axis, and what is
 * left goes to the parent's postScroll. Axis and direction handling comes from toMainAxis,
 * toOffset and flipOffset, which read the mutable orientation and reverseDirection fields at call
 * time. Flings run through mutateScroll, which hands a block to mutatorMutex, and onPostScroll may
 * route deltas through flingBehavior using flingOffsetMapper.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScrollableController(
    var mutatorMutex: PointerHandler,
    var flingBehavior: PointerInputHandler?,
    var scrollableState: FlingAnimationSpec?,
    var orientation: Orientation?,
    var reverseDirection: Boolean,
    nestedScrollDispatcher: NestedScrollDispatcher
) {
    var nestedScrollDispatcher: NestedScrollDispatcher = nestedScrollDispatcher
    var flingDecay: FloatMapper = androidx.compose.foundation.gestures.i.b
    /**
     * Source that flingOffsetMapper passes to consumeScroll; every onPostScroll call overwrites it
     * with that call's source.
     */
    var lastVelocityDirection: Int = 1

    /**
     * Lets flingBehavior feed packed offsets through consumeScroll, using the source recorded by
     * the latest onPostScroll.
     */
    val flingOffsetMapper: (PackedOffset) -> PackedOffset = {
        val consumed = consumeScroll(this, flingDecay, it.packedValue, lastVelocityDirection)
        PackedOffset(consumed)
    }

    val nestedScrollConnection: FlowValue = object : FlowValue {
        override fun onPreScroll(available: Long): Long {
            // Pre-scroll always passes source 1, whatever the actual input was.
            return consumeScroll(this@ScrollableController, flingDecay, available, 1)
        }

        override fun onPostScroll(source: Int, available: Long): Long {
            lastVelocityDirection = source
            return if (flingBehavior != null && (mutatorMutex.isEnabled() || mutatorMutex.isVisible())) {
                // The fling path still ends in consumeScroll, because flingOffsetMapper reads
                // flingDecay and lastVelocityDirection.
                flingBehavior!!.scrollBy(available, lastVelocityDirection, flingOffsetMapper)
            } else {
                // Without a fling behavior, or when neither check passes, consume the scroll directly
                consumeScroll(this@ScrollableController, flingDecay, available, source)
            }
        }
    }

    suspend fun performFling(velocity: Long): FloatResult {
        // velocity seeds the result; AnimateScrollOffsetLambda receives this reference and may
        // overwrite it, and whatever it holds after mutateScroll returns becomes the result.
        val consumed = Ref.LongRef()
        consumed.element = velocity
        mutateScroll(TextInputMode.Default, AnimateScrollOffsetLambda(this, consumed, velocity, null))
        return FloatResult(consumed.element)
    }

    fun flipIfReversed(delta: Float): Float {
        // Example: with reverseDirection true, 3.5 becomes -3.5; with it false, 3.5 is returned as
        // is.
        return if (reverseDirection) delta * -1 else delta
    }

    fun flipOffset(offset: Long): Long {
        // This is an involution
        return if (reverseDirection) {
            PackedOffset.times(-1f, offset)
        } else {
            offset
        }
    }

    suspend fun mutateScroll(mode: TextInputMode, function: suspend FlowValue.() -> Unit) {
        mutatorMutex.runBlock(mode, ScopedScrollBlock(this, function, null))
    }

    fun toMainAxis(offset: Long): Float {
        // Any orientation other than Horizontal, including null, reads the y component.
        return if (orientation === Orientation.Horizontal) PackedOffset.x(offset) else PackedOffset.y(offset)
    }

    fun toOffset(mainAxis: Float): Long {
        // A zero main-axis value maps straight to 0L; a non-zero value goes on the x axis for
        // Horizontal and on the y axis otherwise, including for null.
        return if (mainAxis == 0f) {
            0L
        } else if (orientation === Orientation.Horizontal) {
            OffsetUtils.of(mainAxis, 0f)
        } else {
            OffsetUtils.of(0f, mainAxis)
        }
    }

    companion object {
        @JvmStatic
        fun consumeScroll(controller: ScrollableController, scope: FloatMapper, delta: Long, source: Int): Long {
            // The parent is looked up only while the dispatcher's node is attached; with no node
            // or no parent, the pre-scroll step counts as 0L.
            val preParent = controller.nestedScrollDispatcher.nestedScrollNode?.takeIf { it.isAttached }
                ?.findAncestorMatchingNode() as NestedScrollParent?
            val parentPreConsumed = preParent?.preScroll(source, delta) ?: 0L
            // Example on the main axis: a delta of 10 with the parent taking 4 leaves 6 for this
            // controller.
            val scrollAvailable = PackedOffset.minus(delta, parentPreConsumed)
            // PackedOffset.copy is called with 0f and a flag of 1 for Horizontal or 2 otherwise.
            // The result is flipped for reverse direction, reduced to its main-axis float, mapped
            // through scope, rebuilt into an offset and flipped back, so consumedBySelf is in the
            // caller's direction.
            val consumedBySelf = controller.flipOffset(controller.toOffset(scope.map(controller.toMainAxis(controller.flipOffset(PackedOffset.copy(scrollAvailable, 0f, if (controller.orientation === Orientation.Horizontal) 1 else 2))))))
            val remaining = PackedOffset.minus(scrollAvailable, consumedBySelf)

            // The parent is looked up again here, so a detach during preScroll makes the post step
            // count as 0L.
            val parent = controller.nestedScrollDispatcher.nestedScrollNode?.takeIf { it.isAttached }
                ?.findAncestorMatchingNode() as NestedScrollParent?
            val parentPostConsumed = parent?.postScroll(source, consumedBySelf, remaining) ?: 0L
            // Reported consumption is parent pre plus self plus parent post; example: 4 + 5 + 1 =
            // 10.
            return PackedOffset.plus(PackedOffset.plus(parentPreConsumed, consumedBySelf), parentPostConsumed)
        }
    }
}
