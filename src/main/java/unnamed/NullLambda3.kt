/*
 * A single shared function that ignores its argument and always returns null.
 */
package unnamed

object NullLambda3 : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
