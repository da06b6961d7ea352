/*
 * Function reference that, when invoked, sets its receiver's flag to false through update and
 * returns Unit; the cast fails unless the receiver is a FlagOwner.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ResetFlagReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        (receiver as FlagOwner).flag.update(false)
        return Unit
    }
}
