/*
 * Enables or disables the RescheduleReceiver component for the context, according to enabled,
 * whenever reschedule is called.
 */
package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver

class RescheduleCoroutine(private val context: Context, private val enabled: Boolean) {

    fun reschedule() {
        JobServiceEnabler.setComponentEnabled(context, RescheduleReceiver::class.java, enabled)
    }
}
