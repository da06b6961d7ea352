package unnamed

/** Property reference to the receiver's `value`. */
class ValuePropertyReference(
    private val receiver: ValueHolder2<*>,
) {
    /**
     * Reads value on every call, so it reflects the receiver's current value.
     */
    fun get(): Any? = receiver.value
}
