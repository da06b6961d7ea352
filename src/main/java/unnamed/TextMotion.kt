/*
 * Pairs an int mode with an animated flag. Equality and hashing use both fields, so any instance
 * built as (2, false) equals STATIC.
 */
package unnamed

/**
 * Text motion setting: either [STATIC] or [ANIMATED].
 */
class TextMotion(val mode: Int, val animated: Boolean) {

    companion object {
        /**
         * Static text motion.
         */
        val STATIC: TextMotion = TextMotion(2, false)

        /**
         * Animated text motion.
         */
        val ANIMATED: TextMotion = TextMotion(1, true)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        if (mode != other.mode) return false
        return animated == other.animated
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    /**
     * when compares with equals, so a new TextMotion(1, true) prints as Animated, and any other
     * pair prints Invalid.
     */
    override fun toString(): String {
        return when (this) {
            STATIC -> "TextMotion.Static"
            ANIMATED -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }
}
