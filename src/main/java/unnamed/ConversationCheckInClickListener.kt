/*
 * On click, builds an UpdateCheckInRequest from this listener's conversation plus the description
 * and title currently shown, then sends it through the settings view model's updateCheckIn on an
 * IO coroutine. Nested fields are copied with safe calls, so a missing email configuration or
 * recurrence still yields nested objects whose fields are all null. The three recurrence
 * date-times are formatted for the view model's user through DateUtils.formatIsoDateForUser.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.checkIns.settings.GeneralSettingsFragment
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.UpdateCheckInRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.FragmentUtils.checkNetworkOrToast

class ConversationCheckInClickListener(
    val settings: GeneralSettingsFragment,
    val conversation: ConversationModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Nothing is built or sent when checkNetworkOrToast returns false.
        // The check-in this listener was made for (the view model's own conversation is not meant).
        val conversation = this.conversation
        if (settings.checkNetworkOrToast()) {
            // Within this block, viewModelScope and updateCheckIn resolve on the settings view
            // model.
            with(settings.viewModel) {
                // Description is read from the on-screen text field and title from the view model,
                // falling back to an empty string when its value is null; numberOfOccurrences
                // becomes text, so 5 is sent as "5", while null stays null.
                val updateCheckInRequest = UpdateCheckInRequest(
                    description = settings.binding.descriptionText.text.toString(),
                    emailInviteConfiguration = UpdateCheckInRequest.EmailInviteConfiguration(

                        lastSentEmailInviteBy = conversation.emailInviteConfiguration?.lastSentEmailInviteBy,
                        lastSentEmailInviteDateTime = conversation.emailInviteConfiguration?.lastSentEmailInviteDateTime,
                        location = conversation.emailInviteConfiguration?.location,

                        sendEmailInvitations = conversation.emailInviteConfiguration?.sendEmailInvitations,

                        ),
                    frequency = conversation.frequency?.value,
                    id = conversation.id,
                    recurrence = UpdateCheckInRequest.Recurrence(
                        pattern = UpdateCheckInRequest.Recurrence.Pattern(
                            dayOfMonth = conversation.recurrence?.pattern?.dayOfMonth,
                            daysOfWeek = conversation.recurrence?.pattern?.daysOfWeek,
                            index = conversation.recurrence?.pattern?.index,
                            interval = conversation.recurrence?.pattern?.interval,
                            type = conversation.recurrence?.pattern?.type
                        ),
                        range = UpdateCheckInRequest.Recurrence.Range(
                            firstMeetingEndDateTime = DateUtils.formatIsoDateForUser(
                                settings.viewModel.user,
                                conversation.recurrence?.range?.firstMeetingEndDateTime
                            ),
                            firstMeetingStartDateTime = DateUtils.formatIsoDateForUser(
                                settings.viewModel.user,
                                conversation.recurrence?.range?.firstMeetingStartDateTime
                            ),
                            meetingTimesIncluded = conversation.recurrence?.range?.meetingTimesIncluded,
                            recurrenceEndDateTime = DateUtils.formatIsoDateForUser(
                                settings.viewModel.user,
                                conversation.recurrence?.range?.recurrenceEndDateTime
                            ),
                            timeZoneId = conversation.recurrence?.range?.timeZoneId,
                            type = conversation.recurrence?.range?.type,
                            numberOfOccurrences = if (conversation.recurrence?.range?.numberOfOccurrences == null) null else conversation.recurrence?.range?.numberOfOccurrences.toString(),
                        )
                    ),
                    title = settings.viewModel.title.value ?: "",
                    version = conversation.version
                )

                // Launched in the view model's scope, so the request is not tied to the view and
                // is cancelled only when the view model is cleared.
                viewModelScope.launch(Dispatchers.IO) {
                    updateCheckIn(updateCheckInRequest)
                }
            }
        }
    }
}
