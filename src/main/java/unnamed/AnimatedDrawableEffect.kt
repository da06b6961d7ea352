/*
 * Hooks the given start and end actions to an animated image drawable's animation callbacks; any
 * other drawable type fails the cast.
 */
package unnamed

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable

class AnimatedDrawableEffect(
    private val drawable: Drawable,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,
) {
    suspend fun run() {
        (drawable as AnimatedImageDrawable).apply {
            registerAnimationCallback(AnimationEndCallbacks(onStart, onEnd))
        }
    }
}
