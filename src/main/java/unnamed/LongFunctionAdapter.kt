/*
 * Lets a Long function take any Number argument, converted with toLong before delegating.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class LongFunctionAdapter<Result>(val delegate: (Long) -> Result) : Lambda<Result>(1),
    Function1<Any?, Result> {
    override fun invoke(value: Any?): Result = delegate.invoke((value as Number).toLong())
}
