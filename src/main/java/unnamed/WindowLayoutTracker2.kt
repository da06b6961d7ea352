package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.extensions.layout.WindowLayoutInfo
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import kotlin.concurrent.withLock

/**
 * An implementation of [WindowLayoutRegistry] built on top of the window extensions library.
 * @param windowLayoutComponent The extensions component used to listen to
 * [androidx.window.extensions.layout.WindowLayoutInfo] updates.
 */
class WindowLayoutTracker2(
    private val windowLayoutComponent: WindowLayoutComponent
) : WindowLayoutRegistry {
    /**
     * Guards both maps. Every callback in callbackActivities maps to an activity that has an entry
     * in activityConsumers.
     */
    private val lock = ReentrantLock()
    private val activityConsumers = mutableMapOf<Activity, WindowLayoutListener>()
    private val callbackActivities =
        mutableMapOf<EventConsumer<WindowLayoutInfoData>, Activity>()

    /**
     * A callback that was never added, or whose activity has no consumer, is ignored.
     */
    override fun removeListener(callback: EventConsumer<WindowLayoutInfoData>) {
        lock.withLock {
            // Find activity for which callback is registered
            val activity = callbackActivities[callback] ?: return

            // Get consumer for that activity
            val activityConsumer = activityConsumers[activity] ?: return

            // Remove the listener from the consumer
            activityConsumer.removeListener(callback)
            callbackActivities.remove(callback)

            // If there are no more listeners, remove the listener from the component
            if (activityConsumer.hasNoListeners()) {
                // The component listener is dropped only once the activity's last callback is
                // gone.
                windowLayoutComponent.removeWindowLayoutInfoListener(activityConsumer)
                activityConsumers.remove(activity)
            }
        }
    }

    override fun addListener(
        activity: Activity,
        executor: DirectExecutor,
        callback: LayoutListener
    ) {
        lock.withLock {
            // Check if we have already a listener for this activity
            val listener = activityConsumers[activity]
            // If so, register this new callback to it
            if (listener != null) {
                // The callback immediately receives the cached layout, if there is one.
                listener.addListener(callback)
                callbackActivities[callback] = activity
            } else {
                // If first time, create listener and register
                val activityListener = WindowLayoutListener(activity)
                // There is one listener per activity, so the component is registered only once per
                // activity.
                activityConsumers[activity] = activityListener

                callbackActivities[callback] = activity
                activityListener.addListener(callback)
                windowLayoutComponent.addWindowLayoutInfoListener(
                    activity,
                    activityListener
                )
            }
        }
    }

    /**
     * Fans one component stream out to many callbacks and caches the last translated layout for
     * callbacks added later.
     */
    @SuppressLint("NewApi")
    internal class WindowLayoutListener(
        private val activity: Activity
    ) : Consumer<WindowLayoutInfo> {

        private val lock = ReentrantLock()
        private val listeners = mutableSetOf<EventConsumer<WindowLayoutInfoData>>()
        private var lastLayout: WindowLayoutInfoData? = null

        /**
         * Adds a listener that should be notified about layout changes. Also invokes the listener
         * with the last known value.
         * @param listener The listener to add.
         */
        fun addListener(listener: LayoutListener) {
            // The cached value is replayed under the same lock as accept, so a new listener cannot
            // miss an update or receive it out of order.
            lock.withLock {
                // Notify with cached value
                lastLayout?.let { listener.accept(it) }
                // Add non-null listener
                listener.let { listeners.add(it) }
            }
        }

        /**
         * Called when [WindowLayoutInfo] has been calculated. Transforms the data from the
         * extensions library into an internal data class to be distributed to all listeners.
         * @param value The latest calculated value.
         */
        override fun accept(value: WindowLayoutInfo) {
            lock.withLock {
                // Each update is translated once and shared by every listener.
                val layoutData = WindowLayoutMapper.translate(activity, value)
                lastLayout = layoutData
                // Listeners run on the calling thread while the lock is held.
                listeners.forEach { it.accept(layoutData) }
            }
        }

        fun hasNoListeners(): Boolean = listeners.isEmpty()

        fun removeListener(listener: EventConsumer<WindowLayoutInfoData>) {
            lock.withLock { listeners.remove(listener) }
        }
    }
}
