/*
 * Calls the listener action for every status named as either the old or the new status. The checks
 * are independent: a change from "pending" to "approved" calls markPending and then approve, and
 * unrecognised strings call nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StatusChangeHandler(
    val listener: AttendeesViewModel,
    val oldStatus: String,
    val newStatus: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (oldStatus == "pending" || newStatus == "pending") {
            listener.markPending()
        }
        if (oldStatus == "approved" || newStatus == "approved") {
            listener.approve()
        }
        if (oldStatus == "rejected" || newStatus == "rejected") {
            listener.reject()
        }
        if (oldStatus == "unregistered" || newStatus == "unregistered") {
            listener.unregister()
        }
        if (oldStatus == "mark_as_completed" || newStatus == "mark_as_completed") {
            listener.complete()
        }
    }
}
