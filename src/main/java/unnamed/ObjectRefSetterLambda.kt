/*
 * Each invoke resolves source against Dispatchers2.dispatcher and writes the result into the
 * shared resultRef, replacing any earlier value.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class ObjectRefSetterLambda(
    private val resultRef: Ref.ObjectRef<ResolvedResult?>,
    private val source: ReleasableNode
) : Function0<Unit> {
    override fun invoke() {
        val resolved = Resolver2.resolve(source, Dispatchers2.dispatcher)
        resultRef.element = resolved
    }
}
