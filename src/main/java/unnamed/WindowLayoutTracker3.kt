package unnamed

import android.app.Activity
import androidx.window.layout.SidecarCompat
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Keeps the window layout listeners registered per activity and hands the activities
 * over to the sidecar, if one is available.
 */
class WindowLayoutTracker3(val sidecar: SidecarCompat?) : WindowLayoutRegistry {
    /**
     * Several wrappers can share one activity. Copy-on-write lets any() and forEach run over a
     * snapshot while entries are added or removed.
     */
    val callbacks: CopyOnWriteArrayList<CallbackWrapper> = CopyOnWriteArrayList()

    inner class SidecarCallback

    init {
        // The sidecar callback is registered once, at construction. Without a sidecar nothing is
        // registered.
        sidecar?.h(SidecarCallback())
    }

    class CallbackWrapper(
        val activity: Activity,
        executor: DirectExecutor,
        val callback: LayoutListener
    ) {
        var layoutInfo: WindowLayoutInfoData? = null
    }

    override fun addLayoutListener(
        activity: Activity,
        executor: DirectExecutor,
        callback: LayoutListener
    ) {
        lock.withLock {
            // With no sidecar the caller gets an empty layout at once and is never stored, so
            // removal later is a no-op.
            if (sidecar == null) {
                callback.accept(WindowLayoutInfoData(emptyList()))
                return
            }
            // This is checked before adding, so the sidecar registers an activity only for its
            // first listener. Later listeners reuse the cached layout.
            val candidate = callbacks.any { it.activity == activity }
            val wrapper = CallbackWrapper(activity, executor, callback)
            callbacks.add(wrapper)
            if (candidate) {
                // There is already a registered callback for the activity, so send the last known layout
                // info to the latest client.
                val info = callbacks.firstOrNull { it.activity == activity }?.layoutInfo
                info?.let { newLayoutInfo ->
                    wrapper.layoutInfo = newLayoutInfo
                    wrapper.callback.accept(newLayoutInfo)
                }
            } else {
                // A null token means the window is not attached yet. Registration then waits for
                // the decor view's attach-state listener.
                val windowToken = SidecarCompat.a.a(activity)
                if (windowToken != null) {
                    // The window is already attached, so the activity can be registered right away
                    sidecar.g(windowToken, activity)
                } else {
                    val listener = SidecarCompat.c(sidecar, activity)
                    val decorView = activity.window.decorView
                    decorView.addOnAttachStateChangeListener(listener)
                }
            }
        }
    }

    /**
     * Matches by callback identity, not equals. An activity is unregistered from the sidecar only
     * after its last wrapper is gone.
     */
    override fun removeLayoutListener(callback: EventConsumer<WindowLayoutInfoData>) {
        lock.withLock {
            if (sidecar == null) {
                return
            }
            // Check the activity and remove its state if there are no other consumers for it
            val removedCallbacks = mutableListOf<CallbackWrapper>()
            callbacks.forEach { it ->
                if (it.callback === callback) {
                    removedCallbacks.add(it)
                }
            }
            // Removal comes before the per-activity check so the removed wrappers don't count as
            // remaining listeners.
            callbacks.removeAll(removedCallbacks)

            removedCallbacks.forEach { removedCallback ->
                val activity = removedCallback.activity
                val activityHasOtherCallbacks = callbacks.any { it.activity == activity }
                if (!activityHasOtherCallbacks) {
                    sidecar.f(activity)
                }
            }
        }
    }

    companion object {
        @JvmField
        val lock = ReentrantLock()

        @Volatile
        @JvmField
        var instance: WindowLayoutTracker3? = null
    }
}
