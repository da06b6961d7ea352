/*
 * Stateless predicate that returns true, shared as the single ALWAYS_TRUE instance.
 */
package unnamed

internal class AlwaysTrue private constructor() : () -> Boolean {
    override fun invoke() = true

    companion object {
        val ALWAYS_TRUE = AlwaysTrue()
    }
}
