/*
 * Casts its argument to IntValueHolder, reads value and discards it; null or any other type
 * throws.
 */
package unnamed

object IgnoreValueLambda : (Any?) -> Unit {
    override fun invoke(icon: Any?) {
        icon as IntValueHolder
        icon.value
    }
}
