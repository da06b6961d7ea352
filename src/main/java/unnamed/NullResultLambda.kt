/*
 * Ignores its argument and returns null for every input.
 */
package unnamed

internal object NullResultLambda : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = null
}
