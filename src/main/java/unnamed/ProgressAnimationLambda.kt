/*
 * Animates the list holder's progress back to zero.
 */
package unnamed

suspend fun ListStateHolder.animateProgress() {
        progress.animateTo(
            0f,
            AnimationSpecs.create(1, 0.5f),
            true
        )
    }
