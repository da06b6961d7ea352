/*
 * A singleton function that ignores its argument and always returns null.
 */
package unnamed

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
