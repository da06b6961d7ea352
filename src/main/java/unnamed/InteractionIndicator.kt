/*
 * Keeps an ordered list of active drag, hover and focus interactions and animates a float alpha
 * whenever the most recent one changes. Each animation is launched on the caller's coroutine
 * scope. drawIndication reads the current animated value and, if it is above zero, draws a circle
 * tinted with it, clipped to the draw size when bounded.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InteractionIndicator(val bounded: Boolean, val configProvider: () -> ReducerDefaults) {

    val animatable = FloatBounds.createBounds(0f, 0.01f)
    /**
     * Active interactions in arrival order; the last element decides which state is shown.
     */
    val _interactions: ArrayList<UserInteraction> = arrayListOf()
    var currentState: UserInteraction? = null

    /**
     * Events of any other type return early, so they neither change the list nor start an
     * animation. Exit events remove whatever their kind holds, using equals.
     */
    fun handleInteraction(ih: UserInteraction, scope: CoroutineScope) {
        when (ih) {
            is DragStart -> _interactions.add(ih)
            is DragStop -> _interactions.remove(ih.kind)
            is HoverEnter -> _interactions.add(ih)
            is HoverExit -> _interactions.remove(ih.kind)
            is FocusEnter -> _interactions.add(ih)
            is FocusExit -> _interactions.remove(ih.kind)
            is PressExit -> _interactions.remove(ih.kind)
            else -> return
        }

        val newInteraction: UserInteraction? = _interactions.lastOrNull()
        // An animation starts only when the topmost interaction differs from the last one
        // animated. For example, with focus then hover active, removing focus leaves hover on top,
        // so nothing new is launched.
        if (currentState != newInteraction) {
            if (newInteraction != null) {
                val config = configProvider()
                // The target alpha follows the type of the incoming event and is read fresh from
                // configProvider on each change, while the timing spec follows the type of the new
                // topmost interaction.
                val targetAlpha = when (ih) {
                    is DragStart -> config.draggedAlpha
                    is HoverEnter -> config.hoveredAlpha
                    is FocusEnter -> config.focusedAlpha
                    else -> 0f
                }

                val animSpec: DurationSpec<Float> = when (newInteraction) {
                    is DragStart -> IndicationSpecs.defaultSpec
                    is HoverEnter -> DurationSpec(45, EasingCurves.defaultEasing, 2)
                    is FocusEnter -> DurationSpec(45, EasingCurves.defaultEasing, 2)
                    else -> IndicationSpecs.defaultSpec
                }
                scope.launch {
                    animatable.animateTo(targetAlpha, animSpec)
                }
            } else {
                // With nothing left active, the alpha fades to 0, using the 150-duration spec only
                // when the last shown state was focus.
                val animSpec: DurationSpec<Float> = when (currentState) {
                    is DragStart -> IndicationSpecs.defaultSpec
                    is HoverEnter -> IndicationSpecs.defaultSpec
                    is FocusEnter -> DurationSpec(150, EasingCurves.defaultEasing, 2)
                    else -> IndicationSpecs.defaultSpec
                }
                scope.launch {
                    animatable.animateTo(0f, animSpec)
                }
            }
            // Recorded after the launch so the next event compares against the state just
            // animated.
            currentState = newInteraction
        }
    }

    fun drawIndication(
        scope: DrawingScope,
        innerRadius: Float,
        color: Long
    ) {
        val alpha = animatable.value
        if (alpha > 0f) {
            val alphaColor = PackedColors.withAlpha(alpha, color)
            // Bounded mode saves the canvas and clips to the draw size, so the circle cannot paint
            // outside it; the finally restores the previous state even if drawing throws.
            if (bounded) {
                val width = SizeMath.width(scope.size())
                val height = SizeMath.height(scope.size())
                val drawContext = scope.drawContext()
                val previousSize = drawContext.currentSize()
                drawContext.canvas().save()
                try {
                    drawContext.transform.clipRect(0f, 0f, width, height, 1)
                    DrawOps.drawCircle(scope, alphaColor, innerRadius, 0L, null, 124)
                } finally {
                    DrawStates.restore(drawContext, previousSize)
                }
            } else {
                DrawOps.drawCircle(scope, alphaColor, innerRadius, 0L, null, 124)
            }
        }
    }
}
