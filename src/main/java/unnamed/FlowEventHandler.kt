/*
 * A contract for event handlers: a filter, a suspending handler, and a shared event flow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

interface FlowEventHandler {
    suspend fun handle(event: Event): Boolean
    fun accepts(event: Event): Boolean
    fun events(): MutableSharedFlow<Any>
}
