/*
 * Predicate that is true when a pair's first value equals the expected string.
 */
package unnamed

class PairFirstMatcher(
    private val expected: String,
) : (Pair<*, *>) -> kotlin.Boolean {
    override fun invoke(p1: Pair<*, *>): kotlin.Boolean {
        return p1.first == expected
    }
}
