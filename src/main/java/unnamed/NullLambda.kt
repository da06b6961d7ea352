/*
 * A single shared one-argument function that ignores its argument and always returns null.
 */
package unnamed

object NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
