/*
 * Wraps a key so that equality and hashing go through the supplied Equivalence rather than the
 * key's own methods, and pairs it with an options value that must also match.
 */
package unnamed

class EquivalenceKey(
    private val key: Any?,
    private val equivalence: Equivalence,
    private val options: ContextHolder2
) {
    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is EquivalenceKey &&
                equivalence == other.equivalence &&
                equivalence.equivalent(key, other.key) &&
                options == other.options)
    }

    /**
     * Uses the equivalence's hash of the key, so keys that the equivalence treats as equal hash
     * alike, as equals requires.
     */
    override fun hashCode(): Int {
        var h = equivalence.hashCode()
        h = h * 31 + equivalence.hash(key)
        return h * 31 + options.hashCode()
    }
}
