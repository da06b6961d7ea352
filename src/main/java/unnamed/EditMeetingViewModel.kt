package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.repositories.CheckInsRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import com.zalnovik.learning.checkIns.meetingDetail.CheckInEvents
import com.zalnovik.learning.checkIns.meetingDetail.DatePickerOption
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.TimeZone
import com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel
import com.zalnovik.learning.models.checkIns.MeetingChangesRequest
import com.zalnovik.learning.models.checkIns.NewMeetingRequest
import com.zalnovik.learning.models.goals.SelectionModel

class EditMeetingViewModel @Inject constructor(
    val user: User,
    val repository: CheckInsRepository
) : ViewModel() {

    val editState = MutableStateFlow(EditMeetingState(false, false, false))
    val localization: Lazy<CheckInsLocalization?> =
        lazy {
            repository.getLocalCheckInsLocalization()
        }

    val lazyOptions: Lazy<CheckInsConfigurationModel?> =
        lazy {
            runBlocking { repository.getCheckInsConfiguration().first() }
        }

    val startDate = MutableStateFlow(
        DateUtils.formatDateInUserZone(
            user,
            Date()
        )
    )
    val endDate = MutableStateFlow(
        DateUtils.formatDateInUserZone(
            user,
            Date()
        )
    )
    /**
     * The defaults give a 30-minute meeting: 12:00 PM to 12:30 PM.
     */
    val startTime = MutableStateFlow("12:00 PM")
    val endTime = MutableStateFlow("12:30 PM")
    val timezoneId = MutableStateFlow(user.timezoneId)
    val title = MutableStateFlow("")
    val endBeforeStart = MutableStateFlow(false)

    /**
     * Read at construction, so the localization lazy is forced as soon as the view model is built.
     */
    val errorInvalidStart: String? =
        localization.value?.items?.get("Perf.Check-Ins.EditMeetingFlyout.errorInvalidStart")

    val errorInvalidEnd: String? =
        localization.value?.items?.get("Perf.Check-Ins.EditMeetingFlyout.errorInvalidEnd")

    fun validateDates() {
        try {
            val dateFormat = SimpleDateFormat("M/d/yyyy_h:mm a", Locale.getDefault())
            // Date and time are joined with '_' to match the pattern, so values must be like
            // "M/d/yyyy" and "h:mm a".
            val startDT = dateFormat.parse("${startDate.value}_${startTime.value}")!!
            val endDT = dateFormat.parse("${endDate.value}_${endTime.value}")!!
            // The comparison is strict, so an end equal to the start is not flagged. A parse
            // failure leaves the previous value unchanged.
            endBeforeStart.value = startDT.compareTo(endDT) > 0
        } catch (e: Exception) {
            // noop
        }
    }

    val meeting = MutableStateFlow<Meeting?>(null)

    // --- the add/edit meeting form (AddEditMeetingDetailFragment) ---
    val location = MutableStateFlow("")
    val sendEmailInvitations = MutableStateFlow(false)
    val timezoneName = MutableStateFlow("")
    private var meetingId: String? = null
    private var conversationId: String? = null
    var lastConversationUrl = ""
    val success = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val error = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    val eventHandler = MutableSharedFlow<CheckInEvents>(extraBufferCapacity = 1)

    fun userTimeZone(): TimeZone = user.timeZoneCode?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()

    /**
     * A new meeting (meetingId null) starts from the defaults; an existing one from its stored
     * date, times (no end: thirty minutes after the start) and time zone (MeetingObserver), and its
     * location and time zone's name.
     */
    fun init(meetingId: String?, conversationId: String?) {
        this.meetingId = meetingId
        this.conversationId = conversationId
        if (meetingId == null) return
        viewModelScope.launch { MeetingObserver(this@EditMeetingViewModel, meetingId).observe() }
        viewModelScope.launch {
            meeting.filterNotNull().collect { stored ->
                (stored.timeZoneId ?: user.timezoneId)?.let { setTimeZoneId(it) }
                location.value = stored.location ?: ""
            }
        }
    }

    /**
     * The user's own time zone, for a meeting that has none yet; a meeting being edited keeps its own.
     */
    suspend fun loadDefaultTimeZone() {
        if (repository.getTimezones().isEmpty()) repository.upsertTimezones()
        val current = meeting.value?.timeZoneId ?: if (meetingId == null) null else repository.getMeeting(meetingId!!).first()?.timeZoneId
        setTimeZoneId(current ?: timezoneId.value ?: return)
    }

    private fun setTimeZoneId(id: Int) {
        timezoneId.value = id
        timezoneName.value = repository.getTimezones().firstOrNull { it.id == id }?.description ?: timezoneName.value
    }

    /**
     * The time zones to choose from, for the shared selection sheet.
     */
    fun timezoneSelection() = SelectionModel(repository.getTimezones().map { SelectionModel.Item(it.id.toString(), it.description) })

    /**
     * The time zone picked in the selection sheet (its item id is the time zone's id).
     */
    fun setTimeZone(item: SelectionModel.Item?) {
        item?.id?.toIntOrNull()?.let { setTimeZoneId(it) }
    }

    /**
     * A day from the shared calendar, as it answers ("M/d/yyyy").
     */
    fun setSelectedDateOfOption(option: DatePickerOption, date: String) {
        when (option) {
            DatePickerOption.StartDate -> startDate.value = date
            DatePickerOption.EndDate -> endDate.value = date
        }
        validateDates()
    }

    /**
     * A time from the shared clock, as it answers ("h:mm a").
     */
    fun setSelectedTime(option: DatePickerOption, time: String) {
        when (option) {
            DatePickerOption.StartDate -> startTime.value = time
            DatePickerOption.EndDate -> endTime.value = time
        }
        validateDates()
    }

    /**
     * Creates the meeting (POST .../meetings) or saves the changes of the one being edited (PUT
     * .../meetings), with the chosen time zone; an end before the start is not sent.
     */
    fun createUpdateMeeting(conversationId: String?) {
        validateDates()
        // The meeting's options sheet opens the form without the check-in's id; the meeting knows it.
        val conversationId = conversationId ?: this.conversationId ?: meeting.value?.conversation?.target?.id
        if (endBeforeStart.value || conversationId == null) return
        val format = SimpleDateFormat("M/d/yyyy_h:mm a", Locale.getDefault()).apply { timeZone = userTimeZone() }
        val start = runCatching { format.parse("${startDate.value}_${startTime.value}") }.getOrNull() ?: return
        val end = runCatching { format.parse("${endDate.value}_${endTime.value}") }.getOrNull() ?: return
        viewModelScope.launch {
            try {
                val id = meetingId
                val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                if (id == null) {
                    val result = repository.addNewMeeting(
                        NewMeetingRequest(iso.format(start), location.value, iso.format(start), iso.format(end), true, timezoneId.value, sendEmailInvitations.value),
                        conversationId
                    ).last()
                    if (result is ApiLoadResult.ApiResultError) throw result.exception
                    lastConversationUrl = conversationId
                    success.emit(Unit)
                } else {
                    val current = meeting.value
                    repository.makeChangesInMeetingInfo(
                        MeetingChangesRequest(id, current?.version, current?.status?.value, iso.format(start), start, end, timezoneId.value, true, location.value, sendEmailInvitations.value),
                        conversationId
                    )
                    eventHandler.emit(CheckInEvents.Success)
                }
            } catch (e: Exception) {
                eventHandler.emit(CheckInEvents.Error(e))
            }
        }
    }
}
