/*
 * Property reference with no argument whose get returns the value of its receiver, which must be a
 * State, or the cast throws.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

class ValuePropertyReference3(receiver: Any?, seensOwner: Class<*>, name: String, signature: String, flags: Int) : PropertyReference0Impl(receiver, seensOwner, name, signature, flags) {
    override fun get(): Any? = (receiver as State).value
}
