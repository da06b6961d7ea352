/*
 * Returns the stored value for any Number argument, whatever that number is.
 */
package unnamed

class ConstantIntLambda(val value: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? = (obj as Number).toInt().let { value }
}
