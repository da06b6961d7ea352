/*
 * Gives four nullable slots value equality. Two instances are equal when each pair of slots is
 * equal, and null matches only null. hashCode combines the same four slots, so equal instances
 * hash alike.
 */
package unnamed

/**
 * Holds four optional slots.
 */
class FourSlots(
    val first: Slot? = null,
    val second: Slot? = null,
    val third: Slot? = null,
    val fourth: Slot? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FourSlots) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null slot contributes 0 before the multiply-by-31 step, so four null slots hash to
        // 0.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }
}
