package unnamed

import timber.log.Timber

import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.SavePersonalNoteRequest
import com.zalnovik.learning.repositories.CheckInsRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MeetingNoteViewModel @Inject constructor(
    val user: User,
    val repository: CheckInsRepository
) : ViewModel() {
    val selectedMeeting = MutableStateFlow<PersonalNoteListMetaData?>(null)

    val filterState = MutableStateFlow<PersonalNoteFilter?>(null)
    val filterFlow = filterState

    private val meetingIdInput = MutableStateFlow<String?>(null)
    private val personIdInput = MutableStateFlow<String?>(null)
    /**
     * Both inputs are StateFlows, so this emits a (null, null) pair right away.
     */
    private val selectionIds = combine(meetingIdInput, personIdInput) { m, p -> m to p }

    /**
     * Emits the meetingId/personId pair only when both ids are non-null.
     */
    private val nonNullSelectionIds = selectionIds.mapNotNull { (m, p) -> if (m != null && p != null) (m to p) else null }

    /**
     * A flow that emits personal notes associated with the current non-null selection.
     *
     * Emits a list of personal notes based on the latest non-null pair from `nonNullSelectionIds`. Each emission queries the repository for the notes related to the selected meeting and person and forwards those emissions downstream. Flow completion follows the underlying repository flow.
     */
    val personalNotes = nonNullSelectionIds.transformLatest { (meetingId, personId) ->
        emitAll(
            repository.observeCurrentMeetingPersonalNote(
                meetingIdList = listOf(meetingId),
                conversationId = personId
            )
        )
    }

    /**
     * The initial value 0 holds until the first note list arrives. A missing or empty list gives
     * null.
     */
    val saveStatus = personalNotes
        .map { notes -> notes?.firstOrNull()?.saveStatus }
        .stateIn(viewModelScope, WhileSubscribedPolicy.whileSubscribed, 0)

    val saveStatusState = MutableStateFlow<Int?>(null)

    /** The check-ins texts (tab titles, labels). */
    val localization = MutableLiveData(repository.getLocalCheckInsLocalization())

    val loadingFlag = MutableStateFlow(false)

    private var lastMeetingId = "initial"
    internal var lastPersonId = "initial"

    private var loadJob: Job? = null
    private var saveJob: Job? = null

    /**
     * A Flow that emits the list of meeting IDs to fetch for the currently selected meeting and filter.
     *
     * Emits an empty list if there is no selected meeting or no filter; emits a List<String> otherwise. When fetching for the current meeting is requested, the list includes the current meeting ID; previous meeting IDs whose meeting dates fall within the filter's [fromMeetingDate, toMeetingDate) date range are appended. If the filter's date range is longer than one year, no meeting IDs are returned and a save-status message indicating a date-range limit is set.
     */
    val meetingIds = filterFlow.mapLatest { filter ->
        val currentMeeting = selectedMeeting.value
        val resultList = mutableListOf<String>()
        if (currentMeeting != null && filter != null) {

            val toDate = filter.toMeetingDate
            val fromDate = filter.fromMeetingDate

            // A null toDate makes the span 0, and a null fromDate counts from epoch 0. A span of
            // 366 days or more is rejected, while exactly 365 days passes.
            val difference = toDate.time - fromDate.time
            val differenceInDays =
                difference.let { TimeUnit.MILLISECONDS.toDays(it) }
            // toDays truncates, so 365 days and 23 hours still counts as 365 and passes this
            // check.
            if (differenceInDays > 365) {
                saveStatusState.value =
                    R.string.personal_note_filter_alert
            } else {

                // The current meeting's id is added only when the filter asks for it, and it comes
                // first in the list.
                if (filter.fetchForCurrentMeeting) {
                    resultList += currentMeeting.currentMeetingIdDate.first
                }


                // The range is half-open: a meeting dated exactly at toDate is left out, and one
                // at fromDate is kept.
                val previousMeetingIds = currentMeeting.meetingIdDateList
                    .filter { it.second.time >= fromDate.time && it.second.time < toDate.time }
                    .map { it.first }
                resultList += previousMeetingIds
            }
            Timber.v("PersonalNote >>>>>>>>>>> resultMeetingIdsToFetch $resultList")
        }
        resultList
    }.distinctUntilChanged()

    /**
     * Flow that emits personal notes for the currently selected current meeting.
     *
     * Emits nothing while no current meeting is selected.
     */
    private val currentNotes = selectedMeeting
        .filterNotNull()
        .transformLatest { currentMeeting ->
            Timber.v("PersonalNote >>>>>>>>>>> observing currentMeetingPersonalNoteFlow")
            emitAll(
                repository.observeCurrentMeetingPersonalNote(
                    meetingIdList = listOf(currentMeeting.currentMeetingIdDate.first),
                    conversationId = currentMeeting.conversationId
                )
            )
        }

    /**
     * A flow that maps resolved meeting IDs to their corresponding personal notes,
     * leaving out the current meeting.
     */
    val filteredNotes = meetingIds.transformLatest { meetingIdDateList ->
        Timber.v("PersonalNote >>>>>>>>>>> observing filteredMeetingPersonalNoteListFlow")
        emitAll(
            repository.observeCurrentMeetingPersonalNote(
                meetingIdList = meetingIdDateList.filter { it != selectedMeeting.value?.currentMeetingIdDate?.first },
                conversationId = selectedMeeting.value?.conversationId ?: ""
            )
        )
    }

    /**
     * combine emits only after all five flows have emitted. Until a meeting is selected,
     * currentNotes is silent and the initial state below stays in place.
     */
    val uiState = combine(
        loadingFlag,
        saveStatusState,
        currentNotes,
        filteredNotes,
        filterFlow
    ) { isLoadingResolved, saveStatus, current, filteredMeetings, filter ->

        Timber.v("PersonalNote >>>>>>>>>>> combine")

        PersonalNotesListUiState(
            personalNoteFilterInfo = filter ?: PersonalNoteFilter(),
            currentMeetingPersonalNote = current,
            filteredPersonalNoteList = filteredMeetings?.sortedByDescending { it.meeting.target.meetingDate },
            isLoading = isLoadingResolved,
            userMessage = saveStatus
        )
    }.stateIn(
        viewModelScope,
        WhileSubscribedPolicy.whileSubscribed,
        PersonalNotesListUiState(
            PersonalNoteFilter(),
            null,
            null,
            false,
            null
        )
    )



    /**
     * Opens the notes of a meeting: its check-in's meetings are split into the current one and the
     * previous ones, the filter starts three months before the meeting (PersonalNoteLoader).
     */
    fun loadPersonalNotes(meetingId: String, conversationId: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(block = PersonalNoteLoader(this, conversationId, meetingId))
    }

    /**
     * The note the markdown sheet edits: the meeting's stored note (its save status in [saveStatus]).
     */
    fun loadMeetingNote(meetingId: String, conversationId: String) {
        meetingIdInput.value = meetingId
        personIdInput.value = conversationId
    }

    /**
     * Refreshes the notes of the selected meeting from the server; with [reloadFromDisk] the
     * stored notes stand.
     */
    suspend fun loadMeetingNotes(reloadFromDisk: Boolean) {
        val meeting = selectedMeeting.value ?: return
        if (!reloadFromDisk) {
            PersonalNoteFetcher(this, meeting.currentMeetingIdDate.first, meeting.conversationId)
                .invoke(viewModelScope)
        }
    }

    /**
     * The markdown sheet's text: saved to the note the sheet edits once typing pauses.
     */
    fun setMarkDownString(md: String) {
        val meetingId = meetingIdInput.value ?: return
        val conversationId = personIdInput.value ?: return
        saveLater(meetingId, conversationId, md)
    }

    /**
     * The current meeting's editor text: saved to the current meeting's note once typing pauses.
     */
    fun updateMarkDownString(md: String) {
        val meeting = selectedMeeting.value ?: return
        saveLater(meeting.currentMeetingIdDate.first, meeting.conversationId, md)
    }

    private fun saveLater(meetingId: String, conversationId: String, md: String) {
        // A newer text cancels the save still waiting, so only the last text of a burst is sent.
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            delay(500)
            savePersonalNote(meetingId, conversationId, md)
        }
    }

    suspend fun savePersonalNote(
        noteId: String,
        meetingIdDate: String,
        note: String
    ) {

        repository.updateNote(
            noteId,
            meetingIdDate,
            SavePersonalNoteRequest(
                content = note
            ),
            user.id
        )
    }

    /**
     * Pending load and save jobs are cancelled before the base class clears the scope.
     */
    override fun onCleared() {
        loadJob?.cancel()
        saveJob?.cancel()
        super.onCleared()
    }

    /**
     * Update personal note filter by setting if the filter is "from" or "to".
     *
     * Updates the ViewModel's filter state atomically, replacing the `fromMeetingDate`
     * when [isFrom] is true, or `toMeetingDate` when [isFrom] is false.
     *
     * @param isFrom If true, set the "from" date; if false, set the "to" date.
     * @param date The new date value to apply to the filter, or `null` to clear it.
     */
    fun updateDateFilter(date: Date, isFrom: Boolean) {
        // The filter starts as null and copy is only called on a non-null value, so a date set
        // before a filter exists is dropped.
        filterState.update { current ->
            if (isFrom) {
                current?.copy(fromMeetingDate = date)
            } else {
                current?.copy(toMeetingDate = date)
            }
        }
    }
}
