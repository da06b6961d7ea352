/*
 * Holds the state of a three-step wizard that creates a check-in: the chosen participant and
 * template, the meeting schedule fields, and the guidance download state, all exposed as LiveData
 * or StateFlow for the screens to observe. The navigation methods post a WizardStep to events, and
 * the screens react to it. Localized strings come lazily from the repository and feed both the
 * error texts and the picker options built by SelectionOptions. Time zones and templates are also
 * read from the repository.
 */
package com.zalnovik.learning.checkIns.create

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import com.zalnovik.learning.models.goals.SelectionModel
import com.zalnovik.learning.repositories.CheckInsRepository
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.DateUtils
import unnamed.DialogLauncher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.checkIns.TimezoneModel
import unnamed.TemplateUiState
import unnamed.WhileSubscribedPolicy
import unnamed.WizardStep
import androidx.lifecycle.viewModelScope

class CreateCheckInViewModel @Inject constructor(
        val user: User,
        val repository: CheckInsRepository,
        val systemMessages: DialogLauncher) : ViewModel() {

    /**
     * Read from the repository at most once, on first access; every later call returns the same
     * cached value, even when that value is null.
     */
    private val localizationLazy = lazy { repository.getLocalCheckInsLocalization() }
    fun getLocalization(): CheckInsLocalization? = localizationLazy.value
    /**
     * Without this JVM name the property's getter would compile to getLocalization(), clashing
     * with the function above; both return the same lazy value.
     */
    @get:JvmName("localizationValue")
    val localization: CheckInsLocalization?
        get() = getLocalization()

    /**
     * These flags are only stored here; nothing in this class reads or changes them.
     */
    var isInitialized: Boolean = false
    var isSubmitting: Boolean = false
    var isDirty: Boolean = false

    /** Set to apply the template's schedule to step 3 again the next time it shows. */
    var withinViewState: Boolean = false

    /**
     * Each navigation method below posts its target step here. Setting value must happen on the
     * main thread, and a new observer receives the latest step at once.
     */
    val events = MutableLiveData<WizardStep>()

    /**
     * Set when the review sends the user back to the participant step: step 1 then keeps the chosen
     * participant instead of clearing the selection on its first list.
     */
    var step1Enabled: Boolean = false

    /** Step 1's Next: on to the template step. */
    fun createConversationCount() {
        events.value = WizardStep.STEP_2
    }

    /** Step 2's Next: on to the meeting schedule. */
    fun gotoCreateCheckInfFlow() {
        events.value = WizardStep.STEP_3
    }

    /** Step 2's Previous: back to the participant step. */
    fun previousPage() {
        events.value = WizardStep.STEP_1
    }

    /**
     * The time zones stored for this portal user (the dashboard's refresh stores them).
     */
    val timezones: List<TimezoneModel>
        get() = repository.getTimezones()

    /**
     * Starts null, so observers see no participant until a selection is posted.
     */
    val userModelSelection = MutableLiveData<Pair<CheckInsUserModel, Int>?>(null)

    /**
     * Collectors see an empty TemplateUiState until the repository's first list arrives. The
     * upstream runs in viewModelScope, so it stops when the view model is cleared.
     */
    val templateItems: StateFlow<TemplateUiState> = repository.getTemplates()
            .map { TemplateUiState(it) }
            .stateIn(viewModelScope, WhileSubscribedPolicy.whileSubscribed, initialValue = TemplateUiState())

    val templateSelection = MutableLiveData<Pair<CheckInsTemplateModel, Int>?>(null)


    // Guidance State
    val guidanceState = MutableStateFlow<GuidanceState?>(null)

    // The guidance success last acted on (its download enqueued), kept for every sheet sharing this view model.
    var lastHandledGuidance: GuidanceState.Success? = null

    /**
     * Starts false; only validateDateRange changes it.
     */
    val hasInvalidDateRange = MutableLiveData(false)

    /**
     * Joins each date with its time and compares the two instants. With the defaults, the same day
     * at 12:00 PM and 12:30 PM, the start comes first and the flag stays false. Moving the start
     * to 1:00 PM on that day sets it to true.
     */
    fun validateDateRange() {
        try {
            // The underscore in the pattern matches the one inserted below. Dates must look like
            // month/day/four-digit year and times like 12:30 PM, and the default locale decides
            // how the AM/PM marker is read.
            val format = SimpleDateFormat("M/d/yyyy_h:mm a", Locale.getDefault())
            // A null field becomes the text null, which fails to parse.
            val startDateTime = format.parse("${startDate.value}_${startTime.value}")
            val endDateTime = format.parse("${endDate.value}_${endTime.value}")
            // Equal start and end count as valid; only a start strictly after the end sets the
            // flag.
            hasInvalidDateRange.value = startDateTime > endDateTime
        } catch (e: Exception) {
            // unparsable dates leave the flag unchanged
        }
    }

    /**
     * Evaluated once during construction, so this forces the lazy localization to load then. A
     * null localization or a missing key leaves these values null.
     */
    val errorInvalidStart: String? = getLocalization()?.items?.get("Perf.Check-Ins.EditMeetingFlyout.errorInvalidStart")
    val errorInvalidEnd: String? = getLocalization()?.items?.get("Perf.Check-Ins.EditMeetingFlyout.errorInvalidEnd")

    /**
     * Both dates start on today in the user's time zone. The times are derived by DateUtils from
     * 12:00 PM and 12:30 PM for that zone.
     */
    val startDate = MutableLiveData<String?>(DateUtils.getTodayInUserZone(user))
    val endDate = MutableLiveData<String?>(DateUtils.getTodayInUserZone(user))
    val startTime = MutableLiveData<String?>(DateUtils.formatTimeInUserZone(user, "12:00 PM"))
    val endTime = MutableLiveData<String?>(DateUtils.formatTimeInUserZone(user, "12:30 PM"))
    val frequency = MutableLiveData<ConversationFrequency?>(null)
    /**
     * Defaults to the user's own time zone id.
     */
    val timezoneId = MutableLiveData<Int?>(user.timezoneId)
    val selectedRecurrence = MutableLiveData<Any?>(null)
    val interval = MutableLiveData<Int?>(1)
    val endAfterCount = MutableLiveData<Int?>(2)
    val customRecurrence = MutableLiveData<String?>()
    val weekOfMonthLabel = MutableLiveData<String?>()
    val isAllDay = MutableLiveData(false)
    val dayOfMonth = MutableLiveData<Int?>(1)
    val monthlyFrequencySelectedOption = MutableLiveData<Int?>(1)
    val rangeEndDate = MutableLiveData<String?>()
    var titleText: String = ""
    var subject: String = ""
    var details: String = ""
    var notes: String = ""


    /**
     * Builds the picker option lists from localized labels. In each list the ids are strings
     * counted up from 1 in display order.
     */
    object SelectionOptions {

        /**
         * Returns an empty list when localization is null. A missing key gives an item with an
         * empty label rather than dropping it, so the ids always run from 1 to 3.
         */
        fun recurrenceRangeOptions(localization: CheckInsLocalization?): ArrayList<SelectionModel.Item> {
            val items = ArrayList<SelectionModel.Item>()
            localization?.run {

                items += SelectionModel.Item(
                        id = "1",
                        label = this.items["Perf.Check-Ins.recurrenceRangeEndDate"] ?: "")

                items += SelectionModel.Item(
                        id = "2",
                        label = this.items["Perf.Check-Ins.recurrenceRangeNoEnd"] ?: "")

                items += SelectionModel.Item(
                        id = "3",
                        label = this.items["Perf.Check-Ins.recurrenceRangeNumbered"] ?: "")

            }
            return items
        }

        /**
         * Ids run from 1 for Sunday to 7 for Saturday.
         */
        fun daysOfWeekOptions(localization: CheckInsLocalization?): ArrayList<SelectionModel.Item> {
            val items = ArrayList<SelectionModel.Item>()
            localization?.run {

                items += SelectionModel.Item(
                        id = "1",
                        label = this.items["Perf.Check-Ins.AuditHistory.daysOfWeek.Sunday"] ?: "")

                items += SelectionModel.Item(
                        id = "2",
                        label = this.items["Perf.Check-Ins.AuditHistory.daysOfWeek.Monday"] ?: "")

                items += SelectionModel.Item(
                        id = "3",
                        label = this.items["Perf.Check-Ins.AuditHistory.daysOfWeek.Tuesday"] ?: "")

                items += SelectionModel.Item(
                        id = "4",
                        label = this.items["Perf.Check-Ins.AuditHistory.daysOfWeek.Wednesday"] ?: "")

                items += SelectionModel.Item(
                        id = "5",
                        label = this.items["Perf.Check-Ins.AuditHistory.daysOfWeek.Thursday"] ?: "")

                items += SelectionModel.Item(
                        id = "6",
                        label = this.items["Perf.Check-Ins.AuditHistory.daysOfWeek.Friday"] ?: "")

                items += SelectionModel.Item(
                        id = "7",
                        label = this.items["Perf.Check-Ins.AuditHistory.daysOfWeek.Saturday"] ?: "")

            }
            return items
        }

        /**
         * The fifth id stands for the last week of the month, not for a fifth week.
         */
        fun weekOfMonthOptions(localization: CheckInsLocalization?): ArrayList<SelectionModel.Item> {
            val items = ArrayList<SelectionModel.Item>()
            localization?.run {

                items += SelectionModel.Item(
                        id = "1",
                        label = this.items["Perf.Check-Ins.firstWeek"] ?: "")

                items += SelectionModel.Item(
                        id = "2",
                        label = this.items["Perf.Check-Ins.secondWeek"] ?: "")

                items += SelectionModel.Item(
                        id = "3",
                        label = this.items["Perf.Check-Ins.thirdWeek"] ?: "")

                items += SelectionModel.Item(
                        id = "4",
                        label = this.items["Perf.Check-Ins.fourthWeek"] ?: "")

                items += SelectionModel.Item(
                        id = "5",
                        label = this.items["Perf.Check-Ins.lastWeek"] ?: "")

            }
            return items
        }

    }


}
