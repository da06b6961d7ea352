/*
 * A PointerIcon with no state. Every instance equals any other instance of exactly this class,
 * hashCode is always 0 to match, and toString returns a fixed string.
 */
package unnamed

class AndroidPointerIconWrapper : PointerIcon {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || AndroidPointerIconWrapper::class.java != other::class.java) return false

        val icon = other as AndroidPointerIconWrapper
        return null != icon
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "AndroidPointerIcon(pointerIcon=null)"
    }
}
