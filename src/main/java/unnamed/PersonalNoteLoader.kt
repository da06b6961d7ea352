/*
 * Loads a conversation and splits its meetings into the current meeting and the others, dropping
 * any meeting that lacks an id or a UI date. It then launches PersonalNoteFetcher, publishes the
 * split and a date filter to the view model, and passes each emission of meetingIds to
 * PersonalNoteUploader. If no meeting matches currentMeetingId, the current pair stays an empty id
 * with the present time.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.Meeting
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import timber.log.Timber

class PersonalNoteLoader(
    @JvmField val viewModel: MeetingNoteViewModel,
    @JvmField val conversationId: String,
    @JvmField val currentMeetingId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.v("Personal Note >>>> initialize")
        val meetingItemList = ArrayList<Pair<String, Date>>()
        var currentMeetingPair = Pair("", Date())
        val model: ConversationModel? = viewModel.repository.getConversationModel(conversationId)
        val meetings = model?.meetings
        if (meetings != null) {
            for (meeting: Meeting in meetings) {
                val id = meeting.id ?: continue
                val meetingDateForUI = meeting.getMeetingDateForUI() ?: continue
                // The current meeting goes only into currentMeetingPair and never into the list of
                // other meetings.
                if (currentMeetingId == id) {
                    currentMeetingPair = Pair(id, meetingDateForUI)
                    Timber.v("currentMeetingId $currentMeetingId with meetingDateItem $meetingDateForUI")
                    continue
                }
                meetingItemList.add(Pair(id, meetingDateForUI))
            }
        }
        val first = currentMeetingPair.first
        // This runs in viewModelScope on the IO dispatcher, not in the given scope, so the fetch
        // runs alongside the rest of this method and may receive an empty id.
        viewModel.viewModelScope
            .launch(Dispatchers.IO, block = PersonalNoteFetcher(viewModel, first, conversationId))
        Timber.v("PersonalNote >>>>>>>>>>> total list $meetingItemList")
        Timber.v("PersonalNote >>>>>>>>>>> current meeting pair $currentMeetingPair")
        viewModel.selectedMeeting.update {
            PersonalNoteListMetaData(conversationId, currentMeetingPair, meetingItemList)
        }
        val second = currentMeetingPair.second
        viewModel.filterState.update {
            // the filter starts three months before the selected meeting
            val calendar = Calendar.getInstance()
            calendar.time = second
            // Calendar.add rolls the year back when needed, so a January meeting gives an October
            // start in the prior year.
            calendar.add(Calendar.MONTH, -3)
            PersonalNoteFilter(second, true, calendar.time, second)
        }
        // This suspends for as long as meetingIds emits. A new emission cancels an upload still
        // in progress.
        viewModel.meetingIds.collectLatest(PersonalNoteUploader(viewModel, conversationId))
    }
}
