/*
 * A process-wide lifecycle that counts started and resumed activities and drives a
 * LifecycleRegistry. The pauseSent and stopSent flags record which events the registry has already
 * been given. A pause that is still waiting on the handler can be cancelled if an activity
 * resumes.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

public object ProcessLifecycleOwner : LifecycleOwner {
    public val delayedPauseRunnable: ViewCleanupRunnable
    public val initializationToken: Any

    public val registry: LifecycleRegistry

    public var startedCount: Int

    public var resumedCount: Int

    public var pauseSent: Boolean

    public var stopSent: Boolean

    public var handler: Handler? = null

    public final override val lifecycle: Lifecycle
        get() = this.registry

    init {
        this.startedCount = 0
        this.resumedCount = 0
        // Both flags start true, so the first activity to resume sends ON_RESUME.
        this.pauseSent = true
        this.stopSent = true
        this.registry = LifecycleRegistry(this as LifecycleOwner)
        this.delayedPauseRunnable = ViewCleanupRunnable(this, 0)
        this.initializationToken = object {
        }
    }

    public fun activityResumed() {
        val i: Int = resumedCount + 1
        this.resumedCount = i
        // Only the change from zero resumed activities to one needs any action.
        if (i == 1) {
            if (this.pauseSent) {
                this.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                this.pauseSent = false
                return
            }

            // The pause was not yet sent, so the delayed pause is cancelled instead. handler must
            // be set before this point, or the !! throws.
            this.handler!!.removeCallbacks(
                this.delayedPauseRunnable
            )
        }
    }

    public object CallbackRegistrar {
        @JvmStatic
        public fun register(activity: Activity, callback: Application.ActivityLifecycleCallbacks) {
            activity.registerActivityLifecycleCallbacks(callback)
        }
    }
}
