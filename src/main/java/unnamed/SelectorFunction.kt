/*
 * Chooses its result by type: 0 returns Unit, 1 passes the item to DebugProbesImpl.b, and any
 * other value returns the list's first element as EventDetail, or null when the list is empty; a
 * null list throws.
 */
package unnamed

import com.zalnovik.learning.models.ilt.EventDetail
import kotlinx.coroutines.debug.internal.DebugProbesImpl

internal class SelectorFunction(private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(targetItem: Any?): Any? {
        return when (type) {
            0 -> Unit
            1 -> DebugProbesImpl.b(targetItem as DebugProbesImpl.CoroutineOwner<*>)
            else -> (targetItem as List<*>?)!!.firstOrNull() as EventDetail?
        }
    }
}
