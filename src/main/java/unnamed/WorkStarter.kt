/*
 * Declares two abstract operations, stopWithReason and startWithParameters. The default stop
 * passes them a fixed reason of -512, and the default start passes null runtime extras.
 */
package unnamed

import androidx.work.WorkerParameters

interface WorkStarter {
    fun stopWithReason(workSpecId: WorkToken, reason: Int)
    fun stop(workSpecId: WorkToken) {
        // Default stop reason
        val reason = -512
        this.stopWithReason(workSpecId, reason)
    }

    fun start(workSpecId: WorkToken) {
        // A plain start therefore always calls startWithParameters with null extras.
        val runtimeExtras = null
        this.startWithParameters(workSpecId, runtimeExtras)
    }

    fun startWithParameters(
        workSpecId: WorkToken,
        runtimeExtras: WorkerParameters.RuntimeExtras?
    )

}
