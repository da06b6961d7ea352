/*
 * Calling this function reference sets the submitting flag to false on its receiver, which must be
 * a SmartCardJourneyViewModel or the cast throws.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class HideFunctionReference(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (receiver as SmartCardJourneyViewModel).setSubmitting(false)
    }
}
