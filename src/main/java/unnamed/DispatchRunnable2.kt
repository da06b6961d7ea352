/*
 * Chooses its action by kind. Kind 0 cancels a work tree identified by the UUID's string form;
 * every other kind dispatches the request's key and value to the target.
 */
package unnamed

import java.util.UUID

class DispatchRunnable2(
    private val kind: Int,
    private val target: Any?,
    private val value: Any?,
) : Runnable {
    override fun run() {
        // A target or value of the wrong type, or a null one, throws on the cast.
        when (kind) {
            0 -> {
                val manager = target as WorkManagerHolder
                val uuid = (value as UUID).toString()
                WorkCanceller.cancelWorkTree(manager, uuid)
            }
            else -> {
                val room = target as DispatchTarget
                val req = value as DispatchRequest
                room.dispatch(req.key, req.value)
            }
        }
    }
}
