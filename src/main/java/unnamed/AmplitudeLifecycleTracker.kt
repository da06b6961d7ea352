/*
 * Tracks when the app moves to and from the foreground by registering itself for activity
 * lifecycle callbacks in setup. Each resumed activity sets the shared inForeground flag and,
 * unless tracking is disabled, sends an enter event through the pipeline. Each paused activity
 * clears the flag, always sends an exit event, and then launches ExitForegroundTask on the
 * instance's scope.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.launch

class AmplitudeLifecycleTracker : Application.ActivityLifecycleCallbacks, AnalyticsPlugin {

    override lateinit var amplitude: AmplitudeContext

    override val type = PluginType.Utility

    override fun setup(amplitude: AmplitudeContext) {
        super.setup(amplitude)
        // The callbacks read the lateinit amplitude, so it must be assigned before the first
        // resume or pause arrives.
        amplitude.configuration.application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        val instance = amplitude

        // The time is read once and becomes the event's startTime.
        val timestamp = System.currentTimeMillis()

        instance.inForeground = true
        if (!instance.configuration.trackingDisabled) {
            val event = EventRecord2()
            event.eventType = "dummy_enter_foreground"
            event.startTime = timestamp
            instance.pipeline.process(event)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val instance = amplitude

        val timestamp = System.currentTimeMillis()

        // The pause event is sent even when trackingDisabled is set.
        instance.inForeground = false
        val unsentEvent = EventRecord2()
        unsentEvent.eventType = "dummy_exit_foreground"
        unsentEvent.startTime = timestamp
        instance.pipeline.process(unsentEvent)
        // The task runs on instance.dispatcher, after the exit event has already been handed to
        // pipeline.process.
        val task = ExitForegroundTask(instance, null)
        val scope = instance.scope

        scope.launch(instance.dispatcher, block = task)
    }

    /**
     * Events pass through unchanged, so this plugin never alters or drops any.
     */
    override fun execute(event: EventRecord2): EventRecord2? {
        return event
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Not used
    }

    override fun onActivityStarted(activity: Activity) {
        // Not used
    }

    override fun onActivityStopped(activity: Activity) {
        // Not used
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Not used
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Not used
    }
}
