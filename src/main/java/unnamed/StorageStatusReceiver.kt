/*
 * Tracks whether device storage is OK as a Boolean constraint. The filter listens for the
 * storage-OK and storage-low broadcasts, and each one received sets state to true or false. The
 * initial value comes from the sticky broadcast matching the same filter.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

internal class
StorageStatusReceiver(
    context: Context,
    taskExecutor: TaskExecutor3,
) : BroadcastConstraintTracker<Boolean>(context, taskExecutor) {
    override fun getIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction("android.intent.action.DEVICE_STORAGE_OK")
        filter.addAction("android.intent.action.DEVICE_STORAGE_LOW")
        return filter
    }

    override fun onBroadcastReceived(intent: Intent) {
        // Intents without an action are ignored, and other actions leave state untouched.
        val action = intent.action ?: return
        Logger2.get()
        val tag = StorageTracking.TAG
        intent.action
        when (intent.action) {
            "android.intent.action.DEVICE_STORAGE_OK" -> state = true
            "android.intent.action.DEVICE_STORAGE_LOW" -> state = false
        }
    }

    override fun readSystemState(): Boolean {
        val intentFilter = getIntentFilter()
        // Registering a null receiver only returns the current sticky intent, if any.
        val stickyIntent = appContext.registerReceiver(null, intentFilter)
        // With no sticky intent or action, storage counts as OK.
        val hasSentNotificationVal = if (stickyIntent == null || stickyIntent.action == null) {
            true
        } else {
            val action = stickyIntent.action ?: return false
            when (action) {
                "android.intent.action.DEVICE_STORAGE_OK" -> true
                "android.intent.action.DEVICE_STORAGE_LOW" -> false
                else -> false
            }
        }
        return hasSentNotificationVal
    }
}
