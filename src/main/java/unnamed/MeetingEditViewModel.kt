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
import androidx.lifecycle.liveData

/**
 * Initializers run in declaration order, so the fields that read localization must stay below
 * localizationLazy.
 */
class MeetingEditViewModel @Inject constructor(
    user: User,
    glide: ImageRequestFactory,
    systemMessageUtil: DialogLauncher,
    networkUtilWrapper: NetworkUtilWrapper,
    private val repository: CheckInsRepository
) : CloseableViewModel() {

    private val user = user
    private val systemMessageUtil = systemMessageUtil
    private val networkUtilWrapper = networkUtilWrapper

    val topicName = MutableLiveValue<String>()
    var selectedTopic: Topic? = null
    val uiState = MutableStateFlow<ConversationUiState>(ConversationUiState.Loading)
    val topics = MutableStateFlow<List<Topic>>(ArrayList())
    val topicIds = ArrayList<Any?>()
    val topicNames = ArrayList<Any?>()
    val selectedTabIndex = MutableLiveValue<Int>()
    val conversationState = MutableStateFlow<UiState?>(null)
    val endConversationState = MutableStateFlow<UiState?>(null)
    val startTimeState = MutableStateFlow<UiState?>(null)
    val endTimeState = MutableStateFlow<UiState?>(null)
    val topicError = MutableLiveValue<String>()
    var pendingTitle: String? = null
    val locationError = MutableLiveValue<String>()
    val isEndBeforeStart = MutableLiveValue(false)

    /**
     * invalidStartError and invalidEndError read this while the object is built, so localization
     * loads during construction.
     */
    private val localizationLazy = lazy { LocalizedChecksHelper.loadLocalization() }
    private val timeLazy = lazy { DateUtils.getStartTime(user) }

    val startDate = MutableLiveValue(DateUtils.getTodayInUserZone(user))
    val endDate = MutableLiveValue(DateUtils.getTodayInUserZone(user))
    /**
     * The default slot is thirty minutes, from noon to half past.
     */
    val startTime = MutableLiveValue(DateUtils.formatTimeInUserZone(user, "12:00 PM"))
    val endTime = MutableLiveValue(DateUtils.formatTimeInUserZone(user, "12:30 PM"))
    val frequency = MutableLiveValue<ConversationFrequency?>(null)
    val timezoneId = MutableLiveValue(user.getTimezoneId())
    val timezoneName = MutableLiveValue<String?>(null)
    val recurrenceInterval = MutableLiveValue(1)
    val recurrenceCount = MutableLiveValue(2)
    val agenda = MutableLiveValue<String>()
    val attendees = MutableLiveValue<String>()
    val isAllDay = MutableLiveValue(false)
    val durationHours = MutableLiveValue(1)
    var hasChanges = false
    var meetingTitle = ""
    var meetingLocation = ""
    var meetingNotes = ""
    var meetingUrl = ""

    fun getLocalization(): CheckInsLocalization? = localizationLazy.value as CheckInsLocalization?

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
    fun launchSave(): LaunchedLiveData {
        return liveData(
            context = Dispatchers.Default,
            payload = ValidityFlowCollector(this, null)
        )
    }
}
