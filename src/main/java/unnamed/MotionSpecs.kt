/*
 * Chooses a scroll animation spec per device. SpecProvider reads the Context through the loader
 * and returns tweenSpec on leanback (TV) devices, otherwise EasingProvider.defaultSpec. tweenSpec
 * computes a scroll distance and pairs it with a 125 ms cubic Bezier tween. specProvider wraps the
 * shared SpecProvider instance.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

object MotionSpecs {
    class SpecProvider : (ItemLoader) -> Any {
        override fun invoke(loader: ItemLoader): Any {
            // The loaded composition local is cast to Context, so a non-Context value throws
            // ClassCastException.
            val isTV = ((loader.loadItem(AndroidCompositionLocals_androidKt.b_3)) as Context).packageManager
                .hasSystemFeature(PackageManager.FEATURE_LEANBACK)
            return if (isTV) {
                tweenSpec
            } else {
                EasingProvider.defaultSpec
            }

        }

        companion object {
            val instance = SpecProvider()
        }
    }

    val tweenSpec: EasingProvider = object : EasingProvider {
            override fun scrollDistance(initialValue: Float, targetValue: Float, velocity: Float): Float {
                val totalDelta = Math.abs(targetValue + initialValue - initialValue)
                // The zero factor leaves friction at 30% of velocity; for example, velocity 100
                // gives 30.
                val effectiveFriction = 0.3f * velocity - 0.0f * totalDelta
                // Aim at 30% of the container, unless the item fits but would then run past its end
                val result = initialValue - if (totalDelta <= velocity && velocity - effectiveFriction < totalDelta) {
                    velocity - totalDelta
                } else {
                    effectiveFriction
                }

                return result

            }

            private val spec: LayoutScope = ChannelFactory.tween(
                durationMillis = 125,
                easing = BezierEasing(0.25f, 0.1f, 0.25f, 1.0f)
            )
            override fun animationSpec(): AnimSpec<Float> = spec
        }

    val specProvider = ValueProvider4(SpecProvider.instance)
}
