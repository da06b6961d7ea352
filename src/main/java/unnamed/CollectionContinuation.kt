/*
 * A continuation that, when resumed, stores the result, marks label and calls collection.execute
 * again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectionContinuation(val collection: DataStoreHolder<Any>, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var label = 0
    var holder: DataStoreHolder<*>? = null
    var first: Any? = null
    var second: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label
        // of 1 becomes 0x80000001.
        label = label or Integer.MIN_VALUE
        val instances = DataStoreHolder.instances
        return collection.execute(null, null, this);
    }
}
