/*
 * Two-parameter suspend lambda that stores its first argument in value and completes at once with
 * Unit. invoke builds a fresh instance through create, copying the argument so each call has its
 * own state, then runs invokeSuspend on that instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class StringSuspendLambda(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = StringSuspendLambda(2, completion as Continuation<Any?>?)
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a String or null and p2 a Continuation, or the casts throw
        // ClassCastException.
        return (create(p1 as String?, p2 as Continuation<*>) as StringSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val key = this.value as String?
        return Unit
    }
}
