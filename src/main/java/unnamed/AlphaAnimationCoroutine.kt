/*
 * Coroutine body that animates the alpha Animatable with the given spec, to 1.0 when topicInfoList
 * is true and to 0.8 otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AlphaAnimationCoroutine(
  @JvmField val alphaAnimatable: Animatable<Float, AnimationVector1D>,
  @JvmField val topicInfoList: Boolean,
  @JvmField val animationSpec: AnimationSpec<Float>
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(coroutineScope: CoroutineScope) {
    alphaAnimatable.animateTo(
      if (topicInfoList) 1.0f else 0.8f,
      animationSpec
    )
  }
}
