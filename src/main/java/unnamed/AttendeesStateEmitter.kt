/*
 * Handles each attendee action result by showing a message through updateComposeSafely and then
 * clearing resultState. An error shows a generic failure string. Success maps approved, rejected
 * and mark_as_completed to their own strings, and any other filter shows no message.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.attendees.LXPAttendeesFragment
import com.zalnovik.learning.lxp.attendees.LXPAttendeesFragment.Companion.updateComposeSafely
import kotlinx.coroutines.flow.FlowCollector

class AttendeesStateEmitter(private val fragment: LXPAttendeesFragment) : FlowCollector<Resource<EnrollmentStatusFilter>?> {
    override suspend fun emit(value: Resource<EnrollmentStatusFilter>?) {
        // A null value returns at once, so no message is shown and resultState is not touched.
        val resource = value ?: return
        if (resource.status == ResultStatus.ERROR) {
            val errorMessage = fragment.getString(R.string.login_something_went_wrong)
            fragment.updateComposeSafely(errorMessage)
            // Cleared after handling; statuses other than ERROR and SUCCESS leave resultState as
            // it is.
            fragment.attendeesState.value.resultState.value = null
        } else if (resource.status == ResultStatus.SUCCESS) {
            val statusMessage = when (resource.data) {
                EnrollmentStatusFilter.approved -> fragment.getString(R.string.lxp_approve_attendee)
                EnrollmentStatusFilter.rejected -> fragment.getString(R.string.lxp_decline_attendee)
                EnrollmentStatusFilter.mark_as_completed -> fragment.getString(R.string.lxp_mark_complete_attendee)
                else -> null
            }
            // Blank strings are skipped as well as null, so an unmapped filter only clears the
            // state.
            if (!statusMessage.isNullOrBlank()) {
                fragment.updateComposeSafely(statusMessage)
            }
            fragment.attendeesState.value.resultState.value = null
        }
    }
}
