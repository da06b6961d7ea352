/*
 * Measures the child, asks animationTarget for an anchor set and target value from the measured
 * size and constraints, and pushes changed anchors into animatable. The child is then offset along
 * the orientation axis: during lookahead to the anchor position of the target value, otherwise to
 * the animatable's current offset. hasMeasured limits lookahead passes to one anchor update until
 * D1 clears it. All lateinit fields must be set before the first measure.
 */
package unnamed

import androidx.compose.ui.d
import kotlin.math.roundToInt

class AnimatedSizeModifierNode<T> :
    d.c, LayoutModifier2 {
    lateinit var animationTarget: (IntSizeValue, Constraints2) -> Pair<AnchorSet<T>, T>

    lateinit var orientation: DragOrientation

    var hasMeasured = false

    lateinit var animatable: ViewModelStore2<T>

    // Not meant to be called; instances come from the Int constructor.
    constructor() : super() {
        throw NullPointerException()
    }

    constructor(flags: Int) : super()

    override fun D1() {
        hasMeasured = false
    }

    override fun MeasureContext.measure(
        measurable: MeasurableItem,
        constraints: Constraints2
    ): MeasureOutcome {
        val placeable = measurable.measure(constraints)
        val lookingAhead = isLookingAhead
        // Regular passes always recompute anchors; lookahead passes do so only until the first
        // lookahead measure sets hasMeasured.
        if (!lookingAhead || !hasMeasured) {
            val sizeValue = packInts(placeable.width, placeable.height)
            val (anchorsUpdate, targetValue) = animationTarget.invoke(sizeValue, constraints)
            if (animatable.getAnchors() != anchorsUpdate) {
                animatable.anchorsState.value = anchorsUpdate
                // Snap to the new target when the state is free, otherwise only record the target
                val snapAction = SnapTargetAction(animatable, targetValue)
                val mutex = animatable.mutatorMutex.mutex
                // tryLock never suspends inside measure, and the finally releases the lock even if
                // the snap throws.
                val locked = mutex.tryLock()
                if (locked) {
                    try {
                        snapAction.invoke()
                    } finally {
                        mutex.unlock()
                    }
                }
                if (!locked) {
                    animatable.setTargetValue(targetValue)
                }
            }
        }
        // Only a lookahead pass can set the flag; a regular pass leaves it as it was.
        hasMeasured = isLookingAhead || hasMeasured

        return layout(placeable.width, placeable.height) {
            val value = if (isLookingAhead) {
                with(animatable) { getAnchors().positionOf(targetValue.value) }
            } else {
                animatable.requireOffset()
            }
            // Only the axis matching orientation gets the offset; for example, Horizontal with
            // value 12.6 places the child at (13, 0).
            placeable.place(
                x = (if (orientation == DragOrientation.Horizontal) value else 0f).roundToInt(),
                y = (if (orientation == DragOrientation.Vertical) value else 0f).roundToInt(),
            )
        }
    }
}
