/*
 * Pairs an animation vector with an easing and compares by both fields. The arc mode is fixed at
 * 0: it takes no part in equality, adds 0 to the hash and is printed as 0.
 */
package unnamed

class VectorKeyframeSpecInfo<V: AnimationVector2>(val vectorValue:V, val easing: FloatInterpolator) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorKeyframeSpecInfo<*>) return false
        if (vectorValue != other.vectorValue) return false
        if (easing != other.easing) return false
        return true
    }

    // the arc mode is always 0 and is hashed as such
    override fun hashCode(): Int {
        // With vector hash v and easing hash e, the result is (v * 31 + e) * 31 + 0.
        var result = vectorValue.hashCode() * 31
        result = (easing.hashCode() + result) * 31
        return 0.hashCode() + result
    }

    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=ArcMode(value=0))"
}
