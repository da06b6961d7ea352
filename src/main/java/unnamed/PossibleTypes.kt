/*
 * FilterEvent that carries a set of type names and compares by value: two instances are equal
 * exactly when their sets are equal, and the hash comes from the set.
 */
package unnamed

class PossibleTypes(possibleTypes: Set<String>) : FilterEvent() {
    val possibleTypes = possibleTypes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PossibleTypes) return false

        if (possibleTypes != other.possibleTypes) return false

        return true
    }

    override fun hashCode(): Int {
        return possibleTypes.hashCode()
    }

    override fun toString(): String {
        return "BPossibleTypes(possibleTypes=${possibleTypes})"
    }
}
