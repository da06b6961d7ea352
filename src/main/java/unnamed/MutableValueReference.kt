package unnamed

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Property reference to the value of a state holder
class MutableValueReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    /**
     * get and set both go through the receiver, which must be a ValueState.
     */
    override fun get(): Any? = (receiver as ValueState).getValue()

    override fun set(value: Any?) {
        (receiver as ValueState).setValue(value)
    }
}
