/*
 * Each invocation passes the inverse of the stored flag to the callback.
 */
package unnamed

internal class NegatedBooleanAction(private val value: Boolean, private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        val result = !value
        callback.invoke(result)
    }
}
