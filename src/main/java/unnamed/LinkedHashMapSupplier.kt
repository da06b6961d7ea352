/*
 * Stateless shared factory that returns a new, empty, insertion-ordered mutable map on every call.
 */
package unnamed

object LinkedHashMapSupplier : () -> MutableMap<Any, Any> {
    override fun invoke(): MutableMap<Any, Any> {
        return mutableMapOf()
    }
}
