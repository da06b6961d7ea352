/*
 * Picks a ripple color, either the given one or the theme's, creates a ripple node through the
 * subclass, and feeds it press interactions from the event source. Color and alpha are passed as
 * updated states, so the node sees new values without being recreated. Equality and hashing use
 * only bounded, radius and the color state object.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.coroutineScope

/**
 * Indication that draws its ripples through a [LegacyRippleNode] created by subclasses.
 */
@Deprecated("Replaced by the new RippleNode implementation")
internal abstract class LegacyRippleIndication(
    private val bounded: Boolean,
    private val radius: Float,
    private val color: State<Color>
) : IndicationSource {
    @Deprecated("Super method is deprecated")
    @Composable
    override fun rememberUpdatedInstance(
        interactionSource: EventHandler
    ): IndicationInstance {
        val rippleTheme = PaddingDefaults.defaultBrush.current
        // Color.Unspecified in the given state means the theme color is used instead.
        val colorValue =
                if (color.value != Color.Unspecified) {
                    color.value
                } else {
                    rippleTheme.color()
                }
        val rippleColor = rememberUpdatedState(colorValue)
        val rippleAlpha = rememberUpdatedState(rippleTheme.alpha())

        val ripple =
                createRipple(
                        interactionSource,
                        bounded,
                        radius,
                        rippleColor,
                        rippleAlpha,
                )

        // Forwards press interactions to the ripple.
        LaunchedEffect(ripple, interactionSource) {
            coroutineScope {
                // Collection restarts whenever the ripple or the source changes; a Release or
                // Cancel removes the ripple that its matching Start added, and other interactions
                // are ignored.
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Start -> ripple.addRipple(interaction)
                        is PressInteraction.Release -> ripple.removeRipple(interaction.start)
                        is PressInteraction.Cancel -> ripple.removeRipple(interaction.start)
                    }
                }
            }
        }

        return ripple
    }

    @Composable
    abstract fun createRipple(
        interactionSource: EventHandler,
        bounded: Boolean,
        radius: Float,
        color: State<Color>,
        rippleAlpha: State<Float>
    ): LegacyRippleNode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyRippleIndication) return false

        if (bounded != other.bounded) return false
        // compareTo makes NaN radii equal and treats 0.0 and -0.0 as different, which keeps equals
        // consistent with hashCode.
        if (radius.compareTo(other.radius) != 0) return false
        // Compares the State objects themselves, not their current colors.
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounded.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }
}
