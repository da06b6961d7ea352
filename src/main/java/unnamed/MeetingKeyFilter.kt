package unnamed

import com.zalnovik.learning.models.checkIns.Meeting

import io.objectbox.query.QueryFilter

/**
 * Keeps meetings whose portal user key equals the held key; when the held value is a
 * metering control, schedules the AE precapture on its executor instead.
 */
internal class MeetingKeyFilter(private val target: Any?) : QueryFilter<Meeting>,
    CallbackHost.CompleterAttacher {
    override fun handle(arg: CallbackHost.CallbackCompleter): String {
        // Valid only when target is a MeteringControl; anything else throws ClassCastException.
        val control = target as MeteringControl
        control.executor.execute(MeteringTask(0, control, arg))
        return "triggerAePrecapture"
    }

    override fun keep(user: Meeting): Boolean {
        // Valid only for a String or null target; a null target keeps meetings whose key is null.
        return user.portalUserKey == target as String?
    }
}
