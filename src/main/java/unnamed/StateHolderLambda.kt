/*
 * Ignores the entry, replaces the holder's frame timer with a new one built from the three
 * captured objects, and returns a handle wrapping the holder.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class StateHolderLambda(private val holder: FrameScheduler, private val repository: SlotTableCache, private val dispatcher: SubcomposeLayoutStateHolder, private val scope: FrameDispatcher) :
    Lambda<Any>(1), Function1<AdapterEntry, Any> {
    override fun invoke(p1: AdapterEntry): Any {
        return run {
            holder.frameTimer = FrameTimer(repository, dispatcher, scope)
            FrameSchedulerHandle(holder)
        }
    }
}
