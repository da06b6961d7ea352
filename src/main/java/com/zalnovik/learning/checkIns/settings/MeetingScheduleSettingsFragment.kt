package com.zalnovik.learning.checkIns.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.UpdateCheckInRequest
import com.zalnovik.learning.models.getThemeColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.CalendarClickListener
import unnamed.ChannelDetailActionHandler
import unnamed.ConversationUiState
import unnamed.ScheduleDateResultListener
import unnamed.EndDatePickerClickListener
import unnamed.DateUtils
import unnamed.DateValidationObserver
import unnamed.FrequencyClickListener
import unnamed.FrequencyStateUpdater
import unnamed.MeetingEditViewModel
import unnamed.GraphSelectionClickListener
import unnamed.MeetingRecurrenceBinding
import unnamed.MonthlyFrequencyClickListener
import unnamed.ScheduleDayOfMonthClickListener
import unnamed.ScheduleIntervalClickListener
import unnamed.ScheduleStartTimeClickListener
import unnamed.ScheduleTimeResultListener
import unnamed.ScheduleWeekOfMonthClickListener
import unnamed.ScheduleWeekdayOfMonthClickListener
import unnamed.ScheduleDayOfWeekClickListener
import unnamed.ScheduleRangeEndClickListener
import unnamed.SettingsCheckListener
import unnamed.SettingsClickListener
import unnamed.SettingsObserverBinder
import unnamed.TimePickerClickListener
import unnamed.TimezoneSelectClickListener
import unnamed.TitleCarouselHandler
import unnamed.UiActionLambda
import unnamed.MeetingEditViewModelOrCallbackSupplier
import unnamed.WeeklyFrequencyClickListener
import unnamed.applyButtonColors
import unnamed.dialogToAdjustDateSelectionBasedOnRadioOption
import unnamed.hide
import unnamed.show
import unnamed.showToast

/**
 * Meeting schedule tab of the check-in settings (CheckInsSettingsFragment's third tab): the form of
 * MeetingRecurrenceBinding on the settings host's view model (MeetingEditViewModelOrCallbackSupplier kind 0), filled from the
 * check-in the host loaded, wired to the form's listeners; Save sends the schedule with PUT .../conversations.
 */
class MeetingScheduleSettingsFragment : Fragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: MeetingRecurrenceBinding

    val viewModel: MeetingEditViewModel by lazy { MeetingEditViewModelOrCallbackSupplier(this, 0)() as MeetingEditViewModel }

    val themeColor: Int by lazy {
        viewModel.user.theme.target?.getThemeColors(requireContext())?.first ?: requireContext().getColor(R.color.color_primary)
    }

    /** How the recurrence ends (1 on a date, 2 never, 3 after a count): UiActionLambda's other kind shows it. */
    val endOptionObserver = Observer<Int?> { UiActionLambda(this, 1)(it) }

    /** Whether the form may be saved (MeetingEditViewModel.launchSave, re-run on each date or frequency change). */
    val dateValidationObserver = Observer<Boolean> { binding.buttonTwo.isEnabled = it }

    /** A save of this tab is under way (its outcome comes through the shared saveState). */
    private var saving = false

    /** The version of the check-in the form was last filled from. */
    private var filledVersion: Int? = null

    override fun onAttach(context: Context) {
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MeetingRecurrenceBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getLocalization()?.items?.let { items ->
            binding.labelThirteen.text = items["Perf.Check-Ins.MeetingScheduleSummary.firstMeetingLabelText"]
            binding.labelThirtyFour.text = items["Perf.Check-Ins.EditMeetingFlyout.meetingStartTimeLabel"]
            binding.labelFour.text = items["Perf.Check-Ins.AuditHistory.endRangeTypes.endDate"]
            binding.labelEleven.text = items["Perf.Check-Ins.EditMeetingFlyout.meetingEndTimeLabel"]
            binding.labelTwentyFive.text = items["Perf.Check-Ins.MeetingSchedule.meetingTimeZoneDropdownText"]
            binding.labelTwentyFour.text = items["Perf.Check-Ins.MeetingSchedule.locationText"]
            binding.inputThree.hint = items["Perf.Check-Ins.MeetingSchedule.locationHintText"]
            binding.labelTwentyThree.text = items["Perf.Check-Ins.MeetingSchedule.meetingFrequencyText"]
            binding.chipOne.text = items["Perf.Check-Ins.conversationFequencyAsNeeded"]
            binding.chipThree.text = items["Perf.Check-Ins.conversationFequencyWeekly"]
            binding.chipTwo.text = items["Perf.Check-Ins.conversationFequencyMonthly"]
            binding.labelSixteen.text = items["Perf.Check-Ins.MeetingSchedule.intervalWeekHintText"]
            binding.labelSeventeen.text = items["Perf.Check-Ins.MeetingSchedule.intervalHintMonthText"]
            binding.labelTwentySeven.text = items["Perf.Check-Ins.MeetingSchedule.absoluteMonthDayText"]
            binding.radioOne.text = items["Perf.Check-Ins.MeetingSchedule.absoluteMonthDayText"]
            binding.radioTwo.text = items["Perf.Check-Ins.MeetingSchedule.relativeMonthDayText"]
            binding.labelThree.text = items["Perf.Check-Ins.MeetingSchedule.rangeEndText"]
            binding.labelSix.text = items["Perf.Check-Ins.MeetingSchedule.rangeEndText"]
            binding.inputLayoutOne.hint = items["Perf.Check-Ins.MeetingSchedule.rangeEndMeetingsText"]
            binding.inputLayoutTwo.hint = items["Perf.Check-Ins.MeetingSchedule.rangeEndMeetingsText"]
            binding.labelTwenty.text = items["Perf.Check-Ins.lockedByAdministratorTagLabel"]
        }
        applyButtonColors(binding.buttonTwo, themeColor, true)
        applyButtonColors(binding.buttonOne, themeColor, false)

        // The pickers are destinations of the nav host, so their results come through its fragment manager.
        val navHostFragmentManager = requireParentFragment().parentFragmentManager
        val selectionHandler = TitleCarouselHandler(this, 1)
        navHostFragmentManager.setFragmentResultListener("SINGLE_SELECTED_ITEM", viewLifecycleOwner) { key, result -> selectionHandler(key, result) }
        val dateHandler = ScheduleDateResultListener(this)
        navHostFragmentManager.setFragmentResultListener("genericDateRequest", viewLifecycleOwner) { key, result -> dateHandler.invoke(key, result) }
        val timeHandler = ScheduleTimeResultListener(this)
        navHostFragmentManager.setFragmentResultListener("genericTimeRequest", viewLifecycleOwner) { key, result -> timeHandler(key, result) }

        val frequencyUpdater = FrequencyStateUpdater(this)
        viewModel.frequency.observe(viewLifecycleOwner) { frequencyUpdater(it) }
        val settingsBinder = SettingsObserverBinder(this)
        viewModel.frequency.observe(viewLifecycleOwner) { settingsBinder(it) }
        val timezoneUpdater = ChannelDetailActionHandler(this, 1)
        viewModel.timezoneId.observe(viewLifecycleOwner) { timezoneUpdater(it) }
        viewModel.recurrenceInterval.observe(viewLifecycleOwner) {
            binding.labelEighteen.text = it?.toString()
            binding.labelNineteen.text = it?.toString()
        }
        viewModel.startDate.observe(viewLifecycleOwner) { date ->
            binding.labelThirtyThree.text = date
            val weekday = CreateCheckInViewModel.SelectionOptions.daysOfWeekOptions(viewModel.getLocalization())
                .firstOrNull { date != null && it.id.toIntOrNull() == runCatching { DateUtils.getDayOfWeekIndex(date) }.getOrNull() }
            binding.labelTwentyEight.text = weekday?.title
            binding.labelThirtyOne.text = weekday?.title
            binding.labelThirty.text = date?.let { runCatching { DateUtils.getWeekPosition(it).first }.getOrNull() }?.let { week ->
                CreateCheckInViewModel.SelectionOptions.weekOfMonthOptions(viewModel.getLocalization()).firstOrNull { it.id == week.coerceAtMost(5).toString() }?.title
            }
            binding.labelTwentyNine.text = date?.let { runCatching { DateUtils.parseLocalDate(it).dayOfMonth.toString() }.getOrNull() }
        }
        viewModel.startTime.observe(viewLifecycleOwner) { binding.labelThirtyFive.text = it }
        viewModel.endDate.observe(viewLifecycleOwner) { binding.labelFive.text = it }
        viewModel.endTime.observe(viewLifecycleOwner) { binding.labelTwelve.text = it }
        val dateValidation = DateValidationObserver(this)
        viewModel.startDate.observe(viewLifecycleOwner, dateValidation)
        viewModel.endDate.observe(viewLifecycleOwner, dateValidation)
        viewModel.startTime.observe(viewLifecycleOwner, dateValidation)
        viewModel.endTime.observe(viewLifecycleOwner, dateValidation)
        // The binding's error labels: shown while the first meeting ends before it starts.
        binding.labelOne.text = viewModel.invalidEndError
        binding.labelTwo.text = viewModel.invalidStartError
        viewModel.isEndBeforeStart.observe(viewLifecycleOwner) {
            binding.labelOne.visibility = if (it) View.VISIBLE else View.GONE
            binding.labelTwo.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.selectedDateText.observe(viewLifecycleOwner) {
            binding.labelSeven.text = it
            binding.labelEight.text = it
        }
        viewModel.location.observe(viewLifecycleOwner) {
            if (binding.inputThree.text?.toString() != it) binding.inputThree.setText(it)
        }
        viewModel.recurrenceCount.observe(viewLifecycleOwner) {
            binding.inputOne.setText(it?.toString())
            binding.inputTwo.setText(it?.toString())
        }
        dialogToAdjustDateSelectionBasedOnRadioOption()
        endOptionObserver.onChanged(viewModel.endOptionLiveData.value)

        binding.chipOne.setOnClickListener(FrequencyClickListener(this))
        binding.chipThree.setOnClickListener(WeeklyFrequencyClickListener(this))
        binding.chipTwo.setOnClickListener(MonthlyFrequencyClickListener(this))
        binding.labelTwentySix.setOnClickListener(TimezoneSelectClickListener(this))
        binding.labelTwentyEight.setOnClickListener(ScheduleDayOfWeekClickListener(this))
        binding.labelNine.setOnClickListener(ScheduleRangeEndClickListener(this))
        binding.labelTen.setOnClickListener(ScheduleRangeEndClickListener(this))
        binding.labelFive.setOnClickListener(EndDatePickerClickListener(this))
        binding.labelSeven.setOnClickListener(CalendarClickListener(this))
        binding.labelEight.setOnClickListener(CalendarClickListener(this))
        binding.radioOne.setOnCheckedChangeListener(SettingsCheckListener(this))
        binding.labelEighteen.setOnClickListener(ScheduleIntervalClickListener(this))
        binding.labelNineteen.setOnClickListener(GraphSelectionClickListener(this))
        binding.labelThirtyFive.setOnClickListener(ScheduleStartTimeClickListener(this))
        binding.labelTwelve.setOnClickListener(TimePickerClickListener(this))
        binding.labelTwentyNine.setOnClickListener(ScheduleDayOfMonthClickListener(this))
        binding.labelThirty.setOnClickListener(ScheduleWeekOfMonthClickListener(this))
        binding.labelThirtyOne.setOnClickListener(ScheduleWeekdayOfMonthClickListener(this))
        SettingsClickListener(this).onClick(binding.buttonOne)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { state ->
                    if (state is ConversationUiState.Success) {
                        state.conversationModel?.let { conversation ->
                            // The stored check-in is emitted again whenever it is stored anew: only a newer version
                            // (a save) replaces what is on the form.
                            val version = conversation.version ?: 0
                            if (filledVersion == null || version > filledVersion!!) {
                                filledVersion = version
                                fill(conversation)
                            }
                            binding.buttonTwo.setOnClickListener { save(conversation) }
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // saveState is the host view model's, shared with the General tab: only this tab's save is shown here.
                viewModel.saveState.collectLatest { state ->
                    if (!saving) return@collectLatest
                    when (state) {
                        UiState.Loading -> binding.frameContainer.show()
                        UiState.Success -> {
                            saving = false
                            binding.frameContainer.hide()
                            showToast(Toast.LENGTH_SHORT, this@MeetingScheduleSettingsFragment, getString(R.string.checkin_updated_successfully))
                        }
                        is UiState.Error -> {
                            saving = false
                            binding.frameContainer.hide()
                            showToast(Toast.LENGTH_SHORT, this@MeetingScheduleSettingsFragment, state.errorMessage)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /** The stored check-in's schedule into the form's values. */
    private fun fill(conversation: ConversationModel) {
        val user = viewModel.user
        val range = conversation.recurrence?.range
        val pattern = conversation.recurrence?.pattern
        viewModel.isLocked = conversation.isLocked == true
        viewModel.frequency.value = conversation.frequency
        viewModel.timezoneId.value = range?.timeZoneId ?: user.timezoneId
        viewModel.recurrenceInterval.value = pattern?.interval ?: 1
        range?.firstMeetingStartDateTime?.let {
            viewModel.startDate.value = DateUtils.formatDateInUserZone(user, it)
            viewModel.startTime.value = DateUtils.formatTimeOfDayInUserZone(user, it)
        }
        range?.firstMeetingEndDateTime?.let {
            viewModel.endDate.value = DateUtils.formatDateInUserZone(user, it)
            viewModel.endTime.value = DateUtils.formatTimeOfDayInUserZone(user, it)
        }
        viewModel.selectedDateText.value = range?.recurrenceEndDateTime?.let { DateUtils.formatDateInUserZone(user, it) }
        range?.numberOfOccurrences?.let { viewModel.recurrenceCount.value = it }
        viewModel.endOptionLiveData.value = when (range?.type) {
            "EndDate" -> 1
            "Numbered" -> 3
            else -> 2
        }
        viewModel.selectedRecurrence.value = if (pattern?.index != null) 2 else 1
        viewModel.location.value = conversation.emailInviteConfiguration?.location
    }

    /** The form's schedule onto the stored check-in (its other fields as they are), as GeneralSettingsFragment's save does. */
    private fun save(conversation: ConversationModel) {
        val frequency = viewModel.frequency.value
        val weekly = frequency == ConversationFrequency.Weekly || frequency == ConversationFrequency.Biweekly
        val endOption = viewModel.endOptionLiveData.value
        val startDate = viewModel.startDate.value.orEmpty()
        val count = (if (weekly) binding.inputOne else binding.inputTwo).text?.toString()
        val pattern = conversation.recurrence?.pattern
        val request = UpdateCheckInRequest(
            description = conversation.description,
            emailInviteConfiguration = UpdateCheckInRequest.EmailInviteConfiguration(
                lastSentEmailInviteBy = conversation.emailInviteConfiguration?.lastSentEmailInviteBy,
                lastSentEmailInviteDateTime = conversation.emailInviteConfiguration?.lastSentEmailInviteDateTime,
                location = binding.inputThree.text?.toString(),
                sendEmailInvitations = conversation.emailInviteConfiguration?.sendEmailInvitations,
            ),
            frequency = frequency?.value,
            id = conversation.id,
            recurrence = UpdateCheckInRequest.Recurrence(
                pattern = if (frequency == null || frequency == ConversationFrequency.AsNeeded) null else UpdateCheckInRequest.Recurrence.Pattern(
                    dayOfMonth = if (weekly) null else pattern?.dayOfMonth,
                    daysOfWeek = pattern?.daysOfWeek,
                    index = pattern?.index,
                    interval = viewModel.recurrenceInterval.value,
                    type = if (weekly) "Weekly" else "Monthly"
                ),
                range = UpdateCheckInRequest.Recurrence.Range(
                    firstMeetingEndDateTime = DateUtils.toIsoDateTime(viewModel.endDate.value.orEmpty(), viewModel.endTime.value.orEmpty()),
                    firstMeetingStartDateTime = DateUtils.toIsoDateTime(startDate, viewModel.startTime.value.orEmpty()),
                    meetingTimesIncluded = conversation.recurrence?.range?.meetingTimesIncluded,
                    recurrenceEndDateTime = if (endOption == 1) viewModel.selectedDateText.value?.let { DateUtils.toIsoDateString(it) } else null,
                    timeZoneId = viewModel.timezoneId.value,
                    type = when (endOption) {
                        1 -> "EndDate"
                        3 -> "Numbered"
                        else -> "NoEnd"
                    },
                    numberOfOccurrences = if (endOption == 3) count else null,
                )
            ),
            title = conversation.title,
            version = conversation.version
        )
        saving = true
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.updateCheckIn(request) }
    }
}
