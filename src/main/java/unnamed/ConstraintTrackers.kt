/*
 * Holds four trackers, each built once with the application context rather than the passed
 * context, and all sharing the one task executor.
 */
package unnamed

import android.content.Context

class ConstraintTrackers(
    val context: Context,
    taskExecutor: TaskExecutor3
) {

    /**
     * Passing applicationContext keeps a tracker from holding on to a short-lived context such as
     * an Activity.
     */
    val batteryChargingTracker: BatteryChargingTracker = BatteryChargingTracker(context.applicationContext, taskExecutor)
    val batteryNotLowTracker: BatteryStatusMonitor = BatteryStatusMonitor(context.applicationContext, taskExecutor)

    val networkStateTracker: NetworkStateTracker = NetworkStateTracker(context.applicationContext, taskExecutor)

    val storageNotLowTracker: StorageStatusReceiver = StorageStatusReceiver(context.applicationContext, taskExecutor)
}
