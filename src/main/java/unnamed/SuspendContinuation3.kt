/*
 * Re-enters ContentTypeResolver.resolveContentType on resume. invokeSuspend keeps the raw Result
 * value in result, marks label with Int.MIN_VALUE and calls the method again with a null argument
 * and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes ContentTypeResolver.resolveContentType after a suspension.
class SuspendContinuation3(
    @JvmField val owner: ContentTypeResolver,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.resolveContentType(null, this)
    }
}
