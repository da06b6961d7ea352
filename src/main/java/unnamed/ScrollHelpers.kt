/*
 * Builds a Compose top bar container on a Material 3 TopAppBarScrollBehavior. The container
 * measures its content and uses that height as the collapse limit. Its colour blends with how far
 * content overlaps it, and it can be dragged vertically. decayFling continues a released drag as a
 * decay animation on the same height offset.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

/**
 * Top bar container whose colour follows the scroll behaviour and which can be
 * dragged vertically to collapse or expand it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingTopBar(
    modifier: Modifier = Modifier,
    colors: CollapsingTopBarColors = CollapsingTopBarColors(
        MaterialTheme.colorScheme.surface,
        MaterialTheme.colorScheme.surfaceContainer,
    ),
    scrollBehavior: TopAppBarScrollBehavior?,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    content: @Composable () -> Unit,
) {
    // Measured height of the bar content, used as the collapse limit.
    val barHeight = remember { mutableFloatStateOf(0.0F) }
    // Reruns whenever the measured height changes and sets the limit to its negative. For example,
    // a 120px bar allows heightOffset from 0 down to -120. Before the first measure the height is
    // 0, so the limit is 0.
    LaunchedEffect(barHeight.floatValue) {
        scrollBehavior?.state?.heightOffsetLimit = -barHeight.floatValue
    }

    // Keyed on scrollBehavior so the derived state is rebuilt if the behaviour changes. A null
    // behaviour gives 0, the unscrolled colour.
    val colorTransitionFraction by remember(scrollBehavior) {
        derivedStateOf { scrollBehavior?.state?.overlappedFraction ?: 0.0F }
    }
    // The easing keeps the colour close to containerColor for small overlaps and moves faster near
    // full overlap. A fraction of 0 gives containerColor and 1 gives scrolledContainerColor.
    val containerColor = lerp(
        colors.containerColor,
        colors.scrolledContainerColor,
        FastOutLinearInEasing.transform(colorTransitionFraction),
    )
    // The spring smooths sudden jumps in the blended target colour.
    val appBarContainerColor by animateColorAsState(
        targetValue = containerColor,
        animationSpec = spring(),
    )

    // Dragging is offered only when a behaviour exists and is not pinned. Each drag delta is added
    // straight to heightOffset, and release hands the velocity to decayFling.
    val dragModifier = if (scrollBehavior != null && !scrollBehavior.isPinned) {
        Modifier.draggable(
            state = rememberDraggableState { delta -> scrollBehavior.state.heightOffset += delta },
            orientation = Orientation.Vertical,
            onDragStopped = { velocity ->
                decayFling(scrollBehavior.state, velocity, scrollBehavior.flingAnimationSpec)
            },
        )
    } else {
        Modifier
    }

    Surface(modifier = modifier.then(dragModifier), color = appBarContainerColor) {
        // Size is measured inside the inset padding, and the result feeds barHeight and thus the
        // collapse limit. Clipping stops content drawing outside the bar while it shrinks.
        Box(
            Modifier
                .windowInsetsPadding(windowInsets)
                .clipToBounds()
                .onSizeChanged { barHeight.floatValue = it.height.toFloat() }
        ) {
            content()
        }
    }
}

/**
 * Lets the bar settle after a drag; returns the velocity left over after the decay.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun decayFling(
    scrollState: TopAppBarState,
    fling: Float,
    rightDecay: DecayAnimationSpec<Float>?
): Velocity {
    // Near fully expanded (below 1% collapsed) or fully collapsed, no fling runs. For example, a
    // collapsedFraction of 0.005 returns zero velocity at once.
    if (scrollState.collapsedFraction < 0.01F || scrollState.collapsedFraction == 1.0F) {
        return Velocity.Zero
    }
    var targetVelocity = fling
    // Without a decay spec, or at a speed of 1 or less, the fling velocity is returned unchanged.
    if (rightDecay != null && abs(fling) > 1.0F) {
        var offset = 0.0F
        // The animation starts from 0 at 85% of the release speed; for example, a fling of 2000
        // starts the decay at 1700.
        AnimationState(initialValue = 0.0F, initialVelocity = fling * 0.85F)
            .animateDecay(rightDecay) {
                // value is cumulative, so only the change since the last frame is applied; for
                // example, values 30 then 50 add 20.
                val delta = value - offset
                val previousHeightOffset = scrollState.heightOffset
                scrollState.heightOffset = previousHeightOffset + delta
                offset = value
                targetVelocity = velocity
                // Stops as soon as a frame leaves the offset unchanged, such as at a limit. The
                // last velocity is then kept as the leftover.
                if (scrollState.heightOffset == previousHeightOffset) cancelAnimation()
            }
    }
    // Only a vertical component is reported.
    return Velocity(0.0F, targetVelocity)
}
