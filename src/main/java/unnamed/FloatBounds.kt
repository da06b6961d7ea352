/*
 * Holds shared one- to four-dimensional animation vectors filled with positive or negative
 * infinity, usable as unbounded limits, plus a helper that builds a Float Animatable.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConverter

object FloatBounds {
    val PositiveInfinity1 = AnimationVector1D(Float.POSITIVE_INFINITY)
    val PositiveInfinity2 = AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    val PositiveInfinity3 = AnimationVector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    val PositiveInfinity4 = AnimationVector4D(
        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY
    )
    val NegativeInfinity1 = AnimationVector1D(Float.NEGATIVE_INFINITY)
    val NegativeInfinity2 = AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    val NegativeInfinity3 = AnimationVector3D(
        Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
    )
    val NegativeInfinity4 = AnimationVector4D(
        Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
    )

    /**
     * targetValue goes into Animatable's third parameter, which Compose uses as the visibility
     * threshold; e.g. createBounds(0f, 0.5f) starts at 0 and treats value changes under 0.5 as
     * settled.
     */
    fun createBounds(initialValue: Float, targetValue: Float): Animatable<Float, AnimationVector1D> {
        return Animatable(initialValue, Float.VectorConverter, targetValue)
    }
}
