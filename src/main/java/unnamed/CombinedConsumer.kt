/*
 * Calls first and then second with each value it is given.
 */
package unnamed

class CombinedConsumer(
    val first: (Any?) -> Unit,
    val second: (Any?) -> Unit) : (Any?) -> Unit{
    override operator fun invoke(value: Any?) {
    first(value)
    second(value)
    }
    }
