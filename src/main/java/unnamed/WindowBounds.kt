package unnamed

import android.graphics.Rect

/**
 * Immutable copy of the edges of a [Rect].
 */
class WindowBounds(rect: Rect) {
    /**
     * Edges are copied at construction, so later changes to the source Rect are not reflected.
     */
    val left: Int = rect.left
    val top: Int = rect.top
    val right: Int = rect.right
    val bottom: Int = rect.bottom

    /**
     * Returns this bounds' height
     *
     * @return vertical size of this bounds
     */
    fun height(): Int {
        // top 10 and bottom 50 give 40. The result is negative if bottom is above top.
        return bottom - top
    }

    /**
     * Returns this bounds' width
     *
     * @return horizontal size of this bounds
     */
    fun width(): Int {
        return right - left
    }

    /**
     * [WindowBounds] are equal when all the boundaries are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact class, so instances of any other type are never equal.
        if (WindowBounds::class.java != other?.javaClass) {
            return false
        }
        other as WindowBounds
        if (left != other.left) {
            return false
        }
        if (top != other.top) {
            return false
        }
        if (right != other.right) {
            return false
        }
        if (bottom != other.bottom) {
            return false
        }
        return true
    }

    /**
     * Provides a hash code consistent with [equals].
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        val className = WindowBounds::class.java.simpleName
        // For example "WindowBounds { [0,0,100,200] }".
        return "$className { [$left,$top,$right,$bottom] }"
    }

    fun toRect(): Rect {
        // Returns a new Rect on each call.
        return Rect(left, top, right, bottom)
    }
}
