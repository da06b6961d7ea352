/*
 * When no fling is running and the overscroll lies outside its bounds, animates the overscroll
 * back to the nearest in-range value.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

internal suspend fun ScrollState2.recoverFling() {
    // Does nothing during a fling, when no bounds are set, or when the overscroll is already
    // within bounds.
    if (!isFlinging.value) {
        overscrollBounds.value?.range()?.let { bounds ->
            if (bounds.contains(overscrollAmount()).not()) {
                // Animate the value back into the allowed range
                val targetOverscroll = overscrollAmount()
                    .coerceIn(bounds)
                val contained = packedOffset() combine packedVelocity()
                // The start velocity is the difference between the current overscroll and the
                // combined offset and velocity.
                val velocity = overscrollAmount().difference(contained)
                val startOffset = targetOverscroll pack velocity
                val spec = AnimationSpecs.create()
                // Returns only after any work started inside this scope completes.
                coroutineScope {
                    ProgressAnimation(
                        job = this@recoverFling,
                        endValue = targetOverscroll,
                        spec = spec,
                        offset = startOffset
                    )
                }
            }
        }
    }
}
