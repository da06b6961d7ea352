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

class EditMeetingViewModel @Inject constructor(
    val user: User,
    val repository: CheckInsRepository
) : CloseableViewModel() {

    val editState = MutableStateFlow(EditMeetingState(false, false, false))
    val localization: Lazy<CheckInsLocalization?> =
        lazy {
            repository.localization
        }

    val lazyOptions: Lazy<CheckInsOptions?> =
        lazy {
            repository.checkInsOptionsLiveData.value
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
}
