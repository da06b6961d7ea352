/*
 * Returns the first argument when it is non-null, otherwise the second.
 */
package unnamed

object FirstNonNullFunction : (Any?, Any?) -> Any? {
    override fun invoke(
        a: Any?,
        b: Any?,
    ): Any? = a ?: b
}
