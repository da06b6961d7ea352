/*
 * Toggles an attendee id in selectedAttendeeIds, ignoring adds of an id already present and
 * removals of an absent one. After an add, isRefreshing becomes true only when the selection size
 * equals the count for the current filter: with approved count 3 and two ids selected, a third id
 * sets it true. An unmatched filter gives 0, which a nonempty selection never equals. Any removal
 * sets the flag false.
 */
package unnamed

class RegistrationUpdater(
    val viewModel: AttendeesViewModel,
    val state: EnrollmentStatusFilter,
) : (String, Boolean) -> Unit {
    override fun invoke(id: String, checked: Boolean) {
        val isSelectAllEnabled = viewModel.isRefreshing
        val attendeeIds = viewModel.selectedAttendeeIds

        if (checked) {
            if (id !in attendeeIds.value) {
                attendeeIds.value = attendeeIds.value + id
                val size = when (state) {
                    EnrollmentStatusFilter.unregistered -> viewModel.unregisteredCountFlow.value
                    EnrollmentStatusFilter.approved -> viewModel.approvedCountFlow.value
                    EnrollmentStatusFilter.rejected -> viewModel.rejectedCountFlow.value
                    EnrollmentStatusFilter.pending -> viewModel.pendingCountFlow.value
                    EnrollmentStatusFilter.completed -> viewModel.completedCountFlow.value
                    else -> 0
                }
                isSelectAllEnabled.value = attendeeIds.value.size == size
            }
        } else if (id in attendeeIds.value) {
            attendeeIds.value = attendeeIds.value - id
            isSelectAllEnabled.value = false
        }
    }
}
