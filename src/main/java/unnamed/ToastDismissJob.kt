package unnamed

import kotlinx.coroutines.delay

// Waits for the toast's display time, adjusted when an adjuster is present, and then dismisses it.
class ToastDismissJob(
    val toast: Toast2?,
    val durationAdjuster: DurationAdjuster?
) {

    suspend fun dismissAfterDelay() {
        toast?.let { toast ->
            val duration = toast.visuals.duration
            val hasAction = toast.visuals.actionLabel != null
            var duration2 = when (duration) {
                ToastDuration.Short -> 4000L
                ToastDuration.Long -> 10000L
                // Indefinite waits Long.MAX_VALUE, so the toast is dismissed only if this
                // coroutine is cancelled first or something else closes it.
                ToastDuration.Indefinite -> Long.MAX_VALUE
            }
            durationAdjuster?.let {
                // The adjuster gets the base time and whether an action label exists, and may
                // return any replacement.
                duration2 = it.adjust(duration2, hasAction)
            }
            delay(duration2)
            toast.dismiss()
        }
    }
}
