/*
 * Animates toward 1 when enabled or 0 otherwise, and calls onFinished only after animateTo
 * returns.
 */
package unnamed

class ToggleAnimationSuspendLambda(
    val animatable: od<Float, Je>,
    val enabled: Boolean,
    val animationSpec: dr3<Float>,
    val onFinished: () -> Unit
) {
    suspend fun run() {
        val target = if (enabled) 1f else 0f
        animatable.animateTo(target, animationSpec)
        onFinished()
    }
}
