/*
 * Composable modifier builder that animates a position: it derives a target from positionProvider,
 * keeps one animatable seeded with it, animates again each time the target changes, and gives the
 * factory a lambda that reads the animated value.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.collectLatest

internal class OffsetModifierLambda(
    val positionProvider: () -> PackedOffset,
    val modifierFactory: (() -> PackedOffset) -> Modifier
) : @Composable Modifier.() -> Modifier {
    @Composable
    override fun invoke(receiver: Modifier): Modifier {
        val target =
            remember {
                // Remembered with no key, so only the first positionProvider seen here is ever
                // read; later ones are ignored.
                derivedStateOf(positionProvider)
            }
        val animatable =
            remember {
                // Seeded with the current target, so it starts at rest on it.
                Animatable4(
                    target.value,
                    SizeConstants.sizeToVectorConverter,
                    SizeConstants.visibilityThreshold
                )
            }
        // Launched once per composition; collectLatest cancels an unfinished animateTo when a
        // newer target arrives, so the animation heads for the latest value.
        LaunchedEffect(Unit) {
            snapshotFlow { target.value }
                .collectLatest { targetValue ->
                    animatable.animateTo(targetValue)
                }
        }
        val animatedState = animatable.state
        // Hands the animated value to the factory instead of the raw target position.
        val animatedPosition: () -> PackedOffset = remember(animatedState) { { animatedState.value } }
        return modifierFactory(animatedPosition)
    }
}
