/*
 * Compares, hashes and prints instances by their displayFeatures list alone.
 */
package unnamed

/**
 * Window layout information: the list of [displayFeatures].
 */
class WindowLayoutInfoData(val displayFeatures: List<BoundsProvider>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so an instance of a subclass never equals a base
        // instance.
        if (other == null || this::class != other::class) return false
        other as WindowLayoutInfoData

        return displayFeatures == other.displayFeatures
    }

    override fun hashCode(): Int {
        return displayFeatures.hashCode()
    }

    override fun toString(): String {
        // Two features a and b print as WindowLayoutInfo{ DisplayFeatures[a, b] }, and an empty
        // list leaves the brackets empty.
        return displayFeatures.joinToString(
            separator = ", ",
            prefix = "WindowLayoutInfo{ DisplayFeatures[",
            postfix = "] }"
        )
    }
}
