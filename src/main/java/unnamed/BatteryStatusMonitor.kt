/*
 * Decides whether the battery is in an acceptable state for a broadcast-driven constraint tracker.
 * readSystemState reads the sticky battery intent once to get a starting value. After that,
 * onBroadcastReceived calls setState on battery-okay and battery-low broadcasts, which arrive
 * through the filter from intentFilter.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BatteryStatusMonitor(context: Context, taskExecutor: TaskExecutor3) :
    BroadcastConstraintTracker(context, taskExecutor) {


    override fun readSystemState(): Boolean {
        // Registering a null receiver only returns the last sticky BATTERY_CHANGED intent; if
        // there is none, the constraint reads as false.
        val intent = context.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED")) ?: run {
            val logger = Logger2.getInstance()
            val tag = BatteryLogTags.TAG
            logger.javaClass
            return false
        }
        val status = intent.getIntExtra("status", -1)
        // Computes level divided by scale; if both extras are missing, -1 / -1 gives 1.0 and the
        // check below passes.
        val percentage = intent.getIntExtra("level", -1) / intent.getIntExtra("scale", -1).toFloat()

        // Status 1 passes whatever the level; otherwise the level must be above 15%, so level 20
        // with scale 100 gives 0.2 and passes.
        return status == 1 || percentage > 0.15f
    }

    override val intentFilter: IntentFilter
        get() = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_OKAY)
            addAction(Intent.ACTION_BATTERY_LOW)
        }

    override fun onBroadcastReceived(intent: Intent) {
        if (intent.action == null) {
            return
        }
        val logger = Logger2.getInstance()
        val tag = BatteryLogTags.TAG
        intent.action
        logger.javaClass
        // Any other action leaves the tracked state unchanged.
        when (intent.action) {
            Intent.ACTION_BATTERY_OKAY -> {
                setState(true)
            }
            Intent.ACTION_BATTERY_LOW -> {
                setState(false)
            }
        }
    }
}
