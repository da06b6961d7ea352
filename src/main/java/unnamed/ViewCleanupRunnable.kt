/*
 * Runs one of two deferred cleanups, chosen by classId. Case 0 sends pending ON_PAUSE and ON_STOP
 * events from a ProcessLifecycleOwner once its counters reach zero. Any other classId tears down a
 * SphericalGLSurfaceView's video surface.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView

/**
 * target must match classId: 0 needs a ProcessLifecycleOwner and any other value needs a
 * SphericalGLSurfaceView, or the cast in run throws ClassCastException.
 */
class ViewCleanupRunnable(target: Any, classId: Int) : Runnable {
    @JvmField
    val classId: Int = classId

    @JvmField
    val target: Any = target

    override fun run() {
        when (classId) {
            0 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                val resumedCounter = processLifecycleOwner.resumedCounter
                val lifecycleRegistry: LifecycleRegistry = processLifecycleOwner.registry
                // ON_PAUSE goes out only when resumedCounter is 0. For example, with
                // resumedCounter 0 and startedCounter 1, this run sends ON_PAUSE and no ON_STOP.
                if (resumedCounter == 0) {
                    processLifecycleOwner.pauseSent = true
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP requires pauseSent, so a stop is sent only after a pause went out, in
                // this run or an earlier one.
                if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    processLifecycleOwner.stopSent = true
                }
            }
            else -> {
                val sphericalGLSurfaceView = target as SphericalGLSurfaceView
                val surface: Surface? = sphericalGLSurfaceView.surface
                // Listeners are told the surface is gone only if one existed, and before it is
                // released.
                if (surface != null) {
                    for (listener in sphericalGLSurfaceView.videoSurfaceListeners) {
                        listener.onVideoSurfaceDestroyed()
                    }
                }
                val surfaceTexture: SurfaceTexture? = sphericalGLSurfaceView.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                // Clearing both fields means a later run finds nulls, so it skips the listener
                // call and the releases.
                sphericalGLSurfaceView.surfaceTexture = null
                sphericalGLSurfaceView.surface = null
            }
        }
    }
}
