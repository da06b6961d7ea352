/*
 * Animates a layout's reported size toward the size its child measured in the lookahead pass,
 * which becomes targetSize. The approach pass reports the current value of an Animatable held in
 * animDataState and places the child, at its measured size, aligned within that size.
 */
package unnamed

import kotlinx.coroutines.launch

class SizeAnimationNode(
    var animationSpec: SizeAnimationSpec,
    var alignment: Alignment,
) : SnapshotStateBase() {
    /**
     * Resetting the target and flag makes the node measure as if no lookahead pass had run yet.
     */
    override fun onAttach() {
        targetSize = androidx.compose.animation.b.a
        hasLookaheadSize = false
    }

    /**
     * With no anim data, the next approach pass builds a fresh Animatable already at the target,
     * so no animation runs from a stale size.
     */
    override fun onReset() {
        animDataState.value = null
    }

    data class AnimData(
        val anim: Animatable<IntSize, Vector2D>,
        var startSize: IntSize,
    )

    /**
     * Acts as an unset marker: while targetSize equals it, the approach pass targets the size it
     * just measured.
     */
    var targetSize: IntSize = androidx.compose.animation.b.a

    var hasLookaheadSize = false

    // Constraints of the last lookahead pass, reused to measure during the approach pass.
    var lookaheadConstraints: Constraints = Constraints()

    val animDataState: MutableState<AnimData?> = mutableStateOf(null)

    override fun measure(
        scope: LookaheadScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = if (scope.isLookingAhead) {
            lookaheadConstraints = constraints
            hasLookaheadSize = true
            measurable.measure(constraints)
        } else {
            // Incoming constraints are used only before any lookahead pass has stored its own.
            measurable.measure(if (hasLookaheadSize) lookaheadConstraints else constraints)
        }
        val measuredSize = IntSize(placeable.width, placeable.height)
        val size =
            if (scope.isLookingAhead) {
                targetSize = measuredSize
                measuredSize
            } else {
                val target = if (targetSize != androidx.compose.animation.b.a) targetSize else measuredSize
                val animData = animDataState.value?.apply {
                    // Restart the animation when the target changes, or when it stopped short of the target.
                    val animRunning = anim.isRunning
                    val stoppedShort = target != anim.value && !animRunning
                    // Example: anim at 100x100, lookahead measures 200x100; the target differs,
                    // startSize becomes 100x100 and animateTo launches, so later passes report
                    // intermediate sizes.
                    if (target != anim.targetValueState.value || stoppedShort) {
                        startSize = anim.value
                        coroutineScope.launch {
                            anim.animateTo(target, animationSpec)
                        }
                    }
                } ?: AnimData(
                    Animatable(target, IntSize.vectorConverter, IntSize(1, 1)),
                    target
                )
                animDataState.value = animData
                // The animated value is clamped to the incoming constraints, e.g. 300x50 with
                // maxWidth 250 reports 250x50.
                constraints.constrain(animData.anim.value)
            }
        // Alignment compares the child's measured size with the reported size, offsetting the
        // child while the animated box is smaller or larger.
        return scope.layout(size.width, size.height) {
            place(
                placeable,
                alignment.align(
                    measuredSize,
                    IntSize(size.width, size.height),
                    scope.layoutDirection
                )
            )
        }
    }

}
