/*
 * Reads the wrapped ValueHolder2's current value on each get.
 */
package unnamed

class ValuePropertyReference2(private val receiver: ValueHolder2<*>) {
    fun get(): Any? {
        return receiver.value
    }
}
