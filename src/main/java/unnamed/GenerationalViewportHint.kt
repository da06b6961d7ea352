/*
 * Pairs a ViewportHint with a generation id and gives the pair value equality: two instances are
 * equal only when both the id and the hint match.
 */
package unnamed

class GenerationalViewportHint(
    val generationId: Int,
    val hint: ViewportHint
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenerationalViewportHint) return false

        if (generationId != other.generationId) return false
        if (hint != other.hint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = generationId.hashCode()
        // Combines both fields with the 31 multiplier, so equal instances always hash alike.
        result = 31 * result + hint.hashCode()
        return result
    }

    override fun toString(): String {
        return "GenerationalViewportHint(generationId=$generationId, hint=$hint)"
    }
}
