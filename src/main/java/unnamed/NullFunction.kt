/*
 * A singleton function that ignores its argument and always returns null.
 */
package unnamed

object NullFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
