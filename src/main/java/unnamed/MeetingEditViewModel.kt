package unnamed

import com.zalnovik.learning.checkIns.settings.UiState
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import com.zalnovik.learning.models.checkIns.Topic
import com.zalnovik.learning.repositories.CheckInsRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import com.zalnovik.learning.models.checkIns.TimezoneModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.checkIns.ConversationModel

/**
 * Initializers run in declaration order, so the fields that read localization must stay below
 * localizationLazy.
 */
class MeetingEditViewModel @Inject constructor(
    user: User,
    glide: ImageRequestFactory,
    systemMessageUtil: DialogLauncher,
    networkUtilWrapper: NetworkUtilWrapper,
    val repository: CheckInsRepository
) : ViewModel() {

    val user = user
    val dialogManager = systemMessageUtil
    private val networkUtilWrapper = networkUtilWrapper

    val topicName = MutableLiveData<String>()
    var selectedTopic: Topic? = null
    val uiState = MutableStateFlow<ConversationUiState>(ConversationUiState.Loading)
    val topics = MutableStateFlow<List<Topic>>(ArrayList())
    val topicIds = ArrayList<Any?>()
    val topicNames = ArrayList<Any?>()
    val selectedTabIndex = MutableLiveData<Int>()
    val conversationState = MutableStateFlow<UiState?>(null)
    val endConversationState = MutableStateFlow<UiState?>(null)
    val startTimeState = MutableStateFlow<UiState?>(null)
    val endTimeState = MutableStateFlow<UiState?>(null)
    val topicError = MutableLiveData<String>()
    var pendingTitle: String? = null
    val locationError = MutableLiveData<String>()
    val isEndBeforeStart = MutableLiveData(false)
    val mutableUiState = MutableStateFlow<UiState>(UiState.Loading)
    val saveState = MutableStateFlow<UiState?>(null)
    var conversation: ConversationModel? = null
    /** The topics the settings host loaded; the topics tab shows them through [topics]. */
    var conversationTopics: List<Topic>? = null
        set(value) {
            field = value
            topics.value = value.orEmpty()
        }
    /**
     * Setting the check-in (the settings host does, from its arguments) starts showing it in the
     * general tab: the stored check-in, again whenever it is stored anew (ConversationStateCollector).
     */
    var conversationId: String = ""
        set(value) {
            field = value
            viewModelScope.launch { ConversationStateCollector(this@MeetingEditViewModel, value).collect() }
        }
    val selectedTopicType = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    var isLocked = false
    val selectedRecurrence = MutableLiveData<Int>()
    val notes = MutableLiveData<String>()
    // the edit-topic screen (EditTopicDetailFragment): its title, its guidance as markdown, its save's state
    val mTitle = MutableLiveData<String>()
    val mIsDirty = MutableLiveData<String>()
    val mUiState = MutableStateFlow<UiState?>(null)

    /**
     * invalidStartError and invalidEndError read this while the object is built, so localization
     * loads during construction.
     */
    private val localizationLazy = lazy(LocalizedCheckInsProvider(this))

    val startDate = MutableLiveData(DateUtils.getTodayInUserZone(user))
    val endDate = MutableLiveData(DateUtils.getTodayInUserZone(user))
    /**
     * The default slot is thirty minutes, from noon to half past.
     */
    val startTime = MutableLiveData(DateUtils.formatTimeInUserZone(user, "12:00 PM"))
    val endTime = MutableLiveData(DateUtils.formatTimeInUserZone(user, "12:30 PM"))
    val frequency = MutableLiveData<ConversationFrequency?>(null)
    val timezoneId = MutableLiveData(user.timezoneId)
    val timezoneName = MutableLiveData<String?>(null)
    val recurrenceInterval = MutableLiveData(1)
    val recurrenceCount = MutableLiveData(2)
    val agenda = MutableLiveData<String>()
    val attendees = MutableLiveData<String>()
    val isAllDay = MutableLiveData(false)
    val durationHours = MutableLiveData(1)
    var hasChanges = false
    var meetingTitle = ""
    var meetingLocation = ""
    var meetingNotes = ""
    var meetingUrl = ""

    fun getLocalization(): CheckInsLocalization? = localizationLazy.value as CheckInsLocalization?

    // The meeting schedule tab (MeetingScheduleSettingsFragment): the time zones to pick from, how the recurrence ends
    // (the ids of SelectionOptions.recurrenceRangeOptions: 1 on a date, 2 never, 3 after a count), the end date, the
    // meeting location. UiActionLambda names the localization recurrenceMode.
    @Suppress("UNCHECKED_CAST")
    val timezones = lazy(DelegatingAction(this, 0) as () -> List<TimezoneModel>)
    val endOptionLiveData = MutableLiveData<Int?>()
    val selectedDateText = MutableLiveData<String>()
    val location = MutableLiveData<String>()
    val recurrenceMode: CheckInsLocalization? get() = getLocalization()

    val invalidStartError: String? = getLocalization()?.items?.get("Perf.Check-Ins.EditMeetingFlyout.errorInvalidStart")
    /**
     * This is null when localization or the key is missing.
     */
    val invalidEndError: String? = getLocalization()?.items?.get("Perf.Check-Ins.EditMeetingFlyout.errorInvalidEnd")

    init {
        // The first tab is selected from the start.
        selectedTabIndex.postValue(0)
    }

    // Flags whether the start date and time lie after the end; text that cannot be parsed leaves the flag as it is.
    fun validateMeetingTimes() {
        try {
            // The underscore joins the date and time strings built below. The AM/PM marker is read
            // in the device locale, so time text in another locale fails to parse.
            val format = SimpleDateFormat("M/d/yyyy_h:mm a", Locale.getDefault())
            val startDateTime = "${startDate.value}_${startTime.value}"
            val endDateTime = "${endDate.value}_${endTime.value}"
            // Any parse failure goes to the catch and leaves isEndBeforeStart as it was.
            val startDate: Date = format.parse(startDateTime)!!
            val endDate: Date = format.parse(endDateTime)!!
            // Equal start and end times are not flagged. Only a strictly later start is.
            isEndBeforeStart.value = (startDate.compareTo(endDate) > 0)
        } catch (expected: Exception) {
        }
    }

    /**
     * Runs on Dispatchers.Default, off the main thread.
     */
    /**
     * Saves the check-in's settings; the outcome goes to saveState.
     */
    suspend fun updateCheckIn(request: com.zalnovik.learning.models.checkIns.UpdateCheckInRequest) =
        com.zalnovik.learning.checkIns.settings.UpdateCheckInAction(this, request).execute()

    fun launchSave(): LiveData<Boolean> {
        return liveData(
            context = Dispatchers.Default,
            block = { ValidityFlowCollector(this@MeetingEditViewModel)(this) }
        )
    }
}
