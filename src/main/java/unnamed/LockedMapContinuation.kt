/*
 * Keeps the locals of MapSynchronizer.synchronize alive across suspensions: the map, its iterator,
 * the current entry, the held mutex, the cache and the first value. It also keeps the last resume
 * result and the label. Each resume stores the result, sets label's sign bit and re-enters
 * synchronize with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/* Holds the suspended state of MapSynchronizer.synchronize. */
class LockedMapContinuation(@JvmField val owner: MapSynchronizer, completion: ContinuationImpl) : ContinuationImpl(completion) {
    @JvmField var map: Map<*, *>? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var entry: SyncEntries.Entry? = null
    @JvmField var lock: Mutex? = null
    @JvmField var cache: Map<*, *>? = null
    @JvmField var first: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.synchronize(this)
    }
}
