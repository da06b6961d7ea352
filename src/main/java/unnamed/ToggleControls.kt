/*
 * Composable toggle button pieces. ToggleButtonWithLabel wraps an optional label in LabelRow and
 * hands it to ToggleButton, which remembers a ripple in colorOn and places a SelectableSurface
 * inside AnimatedColorContainer. The container drives a transition on checked, animates between
 * colorOff and colorOn, and provides the animated color as the local content color to its content.
 * LabelRow places the label, if any, in a box with layout id "text" and horizontal padding,
 * measured by LabelMeasurePolicy.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ToggleControls {
    val DefaultSpacing = LayoutSpacing.spacing
    /**
     * PaddingMedium is the horizontal padding in dp that LabelRow puts around the label.
     */
    const val PaddingTiny = 6f
    const val PaddingSmall = 14f
    const val PaddingMedium = 16f
    val DefaultDelay = 20.sp

    @Composable
    fun ToggleButton(
        checked: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        colorOn: Long,
        colorOff: Long,
        content: @Composable () -> Unit
    ) {
        val ripple = Ripples.rememberRipple(true, color = colorOn)
        AnimatedColorContainer(colorOn, colorOff, checked) {
            SelectableSurface(modifier, checked, ripple, enabled, onClick, content)
        }
    }

    @Composable
    fun ToggleButtonWithLabel(
        checked: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = true,
        label: (@Composable () -> Unit)?,
        colorOn: Long,
        colorOff: Long
    ) {
        // A null label stays null, so LabelRow emits no box; a non-null label is wrapped in a new
        // composable lambda that calls it.
        val styledLabel: (@Composable () -> Unit)? = if (label == null) {
            null
        } else {
            @Composable { label() }
        }
        ToggleButton(checked, onClick, modifier, enabled, colorOn, colorOff) {
            LabelRow(styledLabel)
        }
    }

    @Composable
    fun AnimatedColorContainer(colorOn: Long, colorOff: Long, checked: Boolean, content: @Composable () -> Unit) {
        val transition = TransitionFactory.updateTransition(checked)
        // The color space is taken from the target color and keys the remembered converter, so the
        // converter is rebuilt only when that space changes.
        val colorSpace = Color2(if (transition.targetState) colorOn else colorOff).colorSpace
        val converter = remember(colorSpace) { MapperHolder.mapper.invoke(colorSpace) }
        // The start color follows the current state and the end color the target state, so a
        // change during a transition animates from the color being left toward the one being
        // entered.
        val currentChecked = transition.currentState
        val fromColor = Color2(if (currentChecked) colorOn else colorOff)
        val targetChecked = transition.targetState
        val toColor = Color2(if (targetChecked) colorOn else colorOff)
        // The transition spec is chosen from the transition's current segment, that is, its
        // current and target states.
        val transitionSpec = ColorTransitionSpec.INSTANCE(transition.segment)
        val colorAnimation = TransitionFactory.createAnimation(transition, fromColor, toColor, transitionSpec, converter)
        // The animated color's packed value is wrapped again as a Color2 and provided to the
        // content as its local content color.
        ComposeRuntime.provide(ContentColors.local.provides(Color2(colorAnimation.value.packedValue)), content)
    }

    @Composable
    fun LabelRow(content: (@Composable () -> Unit)?) {
        // The measure policy is rebuilt only when a different content lambda instance is passed.
        val measurePolicy = remember(content) { LabelMeasurePolicy(content) }
        Layout(
            content = {
                if (content != null) {
                    Box(Modifier.layoutId("text").padding(horizontal = PaddingMedium.dp)) {
                        content()
                    }
                }
            },
            measurePolicy = measurePolicy
        )
    }
}
