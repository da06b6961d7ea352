/*
 * Ignores its index argument and returns an empty list on every call.
 */
package unnamed

object EmptyListFunction : (Int) -> List<Any> {
    override fun invoke(index: Int) = emptyList<Any>()
}
