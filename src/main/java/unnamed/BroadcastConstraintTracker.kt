package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * A [ConstraintTracker] that registers a broadcast receiver while it is tracking.
 */
internal abstract class BroadcastConstraintTracker<T> constructor(
    context: Context,
    taskExecutor: TaskExecutor3
) :
    ConstraintTracker<T>(context, taskExecutor) {

    /**
     * One receiver instance is kept so stopTracking unregisters exactly the object that
     * startTracking registered.
     */
    private val broadcastReceiver: BroadcastReceiver

    init {
        broadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onBroadcastReceived(intent)
                }
            }
    }

    override fun startTracking() {
        Logger2.get()
        // Registration uses appContext, so it is not tied to an activity. Calls must pair with
        // stopTracking.
        appContext.registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun stopTracking() {
        Logger2.get()
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered.
        appContext.unregisterReceiver(broadcastReceiver)
    }

    /**
     * @return The [IntentFilter] for the broadcast to receive.
     */
    abstract val intentFilter: IntentFilter?

    /**
     * Called when a new intent is received.
     *
     * @param intent The current [Intent]
     */
    abstract fun onBroadcastReceived(intent: Intent)
}
