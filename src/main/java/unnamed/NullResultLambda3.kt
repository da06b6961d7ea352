/*
 * A one-argument function that ignores its input and returns null.
 */
package unnamed

class NullResultLambda3 : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return null
    }
}
