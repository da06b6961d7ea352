/*
 * Pairs a target alpha with an animation spec, compared by value.
 */
package unnamed

class FadeSpec(
    @JvmField
    val alpha: Float,
    @JvmField
    val animationSpec: AnimationSpecHolder<Float>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeSpec) return false
        // compareTo, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f, which
        // matches how Float.hashCode behaves.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (animationSpec != other.animationSpec) return false
        return true
    }

    override fun hashCode(): Int {
        var result = alpha.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "Fade(alpha=$alpha, animationSpec=$animationSpec)"
    }
}
