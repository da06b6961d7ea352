/*
 * Coroutine body that animates the Animatable to 0 with its default spec.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ZeroProgressCoroutine(
  @JvmField val animatable: Animatable<Float, AnimationVector1D>
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(coroutineScope: CoroutineScope) {
    animatable.animateTo(0.0f)
  }
}
