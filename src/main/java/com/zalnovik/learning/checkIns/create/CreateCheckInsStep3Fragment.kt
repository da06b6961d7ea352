/*
 * Builds the third step of the check-in creation wizard, where meeting frequency, interval, start
 * and end date and time, time zone, location and end condition are chosen. The view binding is
 * inflated in onCreateView; onViewCreated fills labels from the view model's localization map,
 * then registers LiveData observers, fragment-result listeners and click listeners, each
 * constructed with this fragment. All schedule values live in the view model, and the fragment
 * only reads and seeds them. When no frequency is set yet, or withinViewState is set, frequency,
 * interval and end count are seeded from the selected template. FunctionObserver adapts plain
 * functions into LiveData observers.
 */
package com.zalnovik.learning.checkIns.create

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import javax.inject.Inject
import kotlin.jvm.internal.FunctionAdapter
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.models.getThemeColors
import unnamed.AsNeededClickListener
import unnamed.CheckInStep3ResultListener
import unnamed.CheckInsResultListener
import unnamed.CheckInsStep3Binding
import unnamed.CheckInsStep3ClickListener
import unnamed.CheckInsStep3GraphClickListener
import unnamed.CheckInsStep3WeekOfMonthClickListener
import unnamed.CheckInsStep3PreviousClickListener
import unnamed.EndBy1ClickListener
import unnamed.EndBy2ClickListener
import unnamed.EndBy3ClickListener
import unnamed.EndDateClickListener
import unnamed.EndPlanOnDateClickListener
import unnamed.EndTimeClickListener
import unnamed.EndTypeObserver
import unnamed.IntervalObserver
import unnamed.LocationClickListener
import unnamed.MonthDaysObserver
import unnamed.MonthEndPlanOnDateClickListener
import unnamed.MonthlyAbsoluteCheckedListener
import unnamed.MonthlyClickListener
import unnamed.CheckInsStep3CheckedListener
import unnamed.NextClickListener
import unnamed.RecurrencePatternObserver
import unnamed.RelativeWeekdayObserver
import unnamed.CreateCheckInDayOfMonthClickListener
import unnamed.CreateCheckInDayOfWeekClickListener
import unnamed.SelectionDialogOpener
import unnamed.StartDateClickListener
import unnamed.StartDateObserver
import unnamed.StartTimeClickListener
import unnamed.Step3LiveDataObserver
import unnamed.TimeResultListener
import unnamed.TimeZoneObserver
import unnamed.ViewModelOrThemeColorsProvider
import unnamed.WeekDaysObserver
import unnamed.WeeklyClickListener
import unnamed.applyButtonColors
import unnamed.show
import unnamed.withRequiredMarker
import kotlin.Triple
import kotlin.Function

/**
 * The fragment's own fields hold only the binding, the injected factory, theme colors and one
 * shared observer; everything the user picks is stored on viewModel.
 */
class CreateCheckInsStep3Fragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in this class throws
     * NullPointerException if reached outside that window.
     */
    var binding: CheckInsStep3Binding? = null

    /**
     * Resolved on first read by invoking ViewModelOrThemeColorsProvider(this, 0) and casting the
     * result; a result of another type throws ClassCastException on that first read.
     */
    val viewModel: CreateCheckInViewModel by lazy { ViewModelOrThemeColorsProvider(this, 0)() as CreateCheckInViewModel }

    /**
     * Not filled by an injector here; onAttach assigns it by hand, and it stays null when
     * LearningApp.component is null.
     */
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Reading this forces tintColors, which in turn forces viewModel.
     */
    val secondary by lazy { tintColors.second }

    /**
     * Computed once per fragment instance from the user's theme target; requireContext throws if
     * this is first read while the fragment is detached, and a later theme change isn't picked up.
     * The first color tints the checked checkbox and both wizard buttons.
     */
    val tintColors: Triple<Int, Int, Int> by lazy { getThemeColors(viewModel.user.theme.target, requireContext()) }

    /**
     * One instance serves four LiveData sources: start date, end date, start time and end time.
     */
    val liveDataObserver = Step3LiveDataObserver(this)

    override fun onAttach(context: Context) {
        // The factory is assigned before super.onAttach, so it is already present when the base
        // class attach work runs.
        LearningApp.component?.let {
            it.viewModelFactory.get().also {
                viewModelFactory = it
            }
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = CheckInsStep3Binding.inflate(inflater, container, false)
        // Tying data binding to the view lifecycle makes layout expressions follow LiveData
        // changes and stop once the view is destroyed.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is gone keeps the destroyed view hierarchy from
        // being retained by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first read of viewModel in the view lifecycle, so it also triggers its lazy
        // creation.
        binding!!.setVm(viewModel)

        // Labels are replaced only when both localization and its items are present; otherwise the
        // layout's own texts remain. A key missing from the map yields null text, and the ?.let
        // calls skip withRequiredMarker for it.
        viewModel.localization?.let {
            it.items?.let { items ->
                binding!!.recurrenceText.text =
                    items["Perf.Check-Ins.MeetingScheduleSummary.firstMeetingLabelText"]
                // The start date label comes from string resources rather than the map, but it is
                // still set only inside this block.
                binding!!.startDateText.text = getString(R.string.res_start_date).withRequiredMarker()
                binding!!.startTimeText.text =
                    items["Perf.Check-Ins.EditMeetingFlyout.meetingStartTimeLabel"]?.let { it.withRequiredMarker() }
                binding!!.endDateText.text =
                    items["Perf.Check-Ins.AuditHistory.endRangeTypes.endDate"]?.let { it.withRequiredMarker() }
                binding!!.endTimeText.text =
                    items["Perf.Check-Ins.EditMeetingFlyout.meetingEndTimeLabel"]?.let { it.withRequiredMarker() }
                binding!!.timezoneText.text =
                    items["Perf.Check-Ins.MeetingSchedule.meetingTimeZoneDropdownText"]

                binding!!.locationText.text =
                    items["Perf.Check-Ins.MeetingSchedule.locationText"]
                binding!!.location.hint =
                    items["Perf.Check-Ins.MeetingSchedule.locationHintText"]

                binding!!.title.text = items["Perf.Check-Ins.MeetingSchedule.meetingFrequencyText"]

                binding!!.asNeededButton.text =
                    items["Perf.Check-Ins.conversationFequencyAsNeeded"]
                binding!!.weeklyButton.text =
                    items["Perf.Check-Ins.conversationFequencyWeekly"]
                binding!!.monthlyButton.text =
                    items["Perf.Check-Ins.conversationFequencyMonthly"]

                binding!!.forEveryText.text = getString(R.string.for_every)
                binding!!.intervalWeekHintText.text =
                    items["Perf.Check-Ins.MeetingSchedule.intervalWeekHintText"]
                binding!!.weeklyDaysText.text =
                    items["Perf.Check-Ins.MeetingSchedule.absoluteMonthDayText"]

                binding!!.endrepeatSubheaderText.text =
                    items["Perf.Check-Ins.MeetingSchedule.rangeEndText"]

                binding!!.endWeeks.hint =
                    items["Perf.Check-Ins.MeetingSchedule.rangeEndMeetingsText"]
                // Both end-on-date hints come from the same resource.
                binding!!.endPlanOnDate.hint = getString(R.string.m_d_y)

                binding!!.forEveryMonthText.text = getString(R.string.for_every)
                binding!!.intervalMonthHintText.text =
                    items["Perf.Check-Ins.MeetingSchedule.intervalHintMonthText"]
                binding!!.monthlyAbsolute.text =
                    items["Perf.Check-Ins.MeetingSchedule.absoluteMonthDayText"]
                binding!!.monthlyRelative.text =
                    items["Perf.Check-Ins.MeetingSchedule.relativeMonthDayText"]

                binding!!.monthEndrepeatSubheaderText.text =
                    items["Perf.Check-Ins.MeetingSchedule.rangeEndText"]
                binding!!.monthEndMonths.hint =
                    items["Perf.Check-Ins.MeetingSchedule.rangeEndMeetingsText"]
                binding!!.monthEndPlanOnDate.hint = getString(R.string.m_d_y)
                binding!!.sendInvitesCheck.text =
                    items["Perf.Check-Ins.MeetingSchedule.emailInviteLabelText"]
                // The states are matched in order: a checked box gets tintColors.first, and the
                // negated attribute in the second row matches any unchecked box, which gets gray.
                binding!!.sendInvitesCheck.buttonTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    ),
                    intArrayOf(
                        tintColors.first,
                        Color.GRAY
                    )
                )
                binding!!.lockedText.text =
                    items["Perf.Check-Ins.lockedByAdministratorTagLabel"]
            }
        }

        // Each listener is keyed by request key, so results posted under these keys are routed
        // here; a new handler object is built for every delivered result.
        setFragmentResultListener("SINGLE_SELECTED_ITEM") { key, result -> CheckInsResultListener(this).invoke(key, result) }
        setFragmentResultListener("genericDateRequest") { key, result -> CheckInStep3ResultListener(this).invoke(key, result) }
        setFragmentResultListener("genericTimeRequest") { key, result -> TimeResultListener(this).invoke(key, result) }

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, and each
        // receives the current value as soon as it becomes active if one is set.
        viewModel.frequency.observe(
            viewLifecycleOwner,
            FunctionObserver(RecurrencePatternObserver(this))
        )
        viewModel.timezoneId.observe(viewLifecycleOwner, FunctionObserver(TimeZoneObserver(this)))
        viewModel.interval.observe(viewLifecycleOwner, FunctionObserver(IntervalObserver(this)))
        viewModel.endAfterCount.observe(
            viewLifecycleOwner,
            FunctionObserver(EndTypeObserver(this, 0))
        )

        // Registering the same observer on several LiveData with one owner is allowed; it is
        // invoked for a change in any of the four.
        viewModel.startDate.observe(viewLifecycleOwner, liveDataObserver)
        viewModel.endDate.observe(viewLifecycleOwner, liveDataObserver)
        viewModel.startTime.observe(viewLifecycleOwner, liveDataObserver)
        viewModel.endTime.observe(viewLifecycleOwner, liveDataObserver)

        // startDate also has the shared observer above, so each start date change runs
        // both handlers.
        viewModel.startDate.observe(viewLifecycleOwner, FunctionObserver(StartDateObserver(this)))

        // Week-of-month label and day-of-month changes each drive their own observer.
        viewModel.weekOfMonthLabel.observe(
            viewLifecycleOwner,
            FunctionObserver(RelativeWeekdayObserver(this, 0))
        )
        // A third observer on startDate, so one start date change runs three handlers.
        viewModel.startDate.observe(viewLifecycleOwner, FunctionObserver(WeekDaysObserver(this)))
        viewModel.dayOfMonth.observe(viewLifecycleOwner, FunctionObserver(MonthDaysObserver(this, 0)))

        // Every row click hands this fragment to its handler, which can then reach viewModel and
        // the binding.
        binding!!.timeZoneRow.setOnClickListener(SelectionDialogOpener(this))
        // The week and month interval rows share one handler type; both are disabled further down
        // when the template is locked.
        binding!!.intervalWeeksRow.setOnClickListener(CheckInsStep3GraphClickListener(this))
        binding!!.intervalMonthRow.setOnClickListener(CheckInsStep3GraphClickListener(this))
        binding!!.daysSelect.setOnClickListener(CreateCheckInDayOfWeekClickListener(this))
        binding!!.locationRow.setOnClickListener(LocationClickListener(this))
        binding!!.monthDaysSelect.setOnClickListener(CreateCheckInDayOfMonthClickListener(this))
        binding!!.labelText27.setOnClickListener(CheckInsStep3WeekOfMonthClickListener(this))
        binding!!.labelText28.setOnClickListener(CheckInsStep3ClickListener(this))

        val nextButton = binding!!.nextButton
        // A missing localization map or key leaves the button text null.
        nextButton.text =
            viewModel.localization?.items?.get("Perf.Check-Ins.LandingPage.upcomingConversations.nextPage")
        // Next and previous buttons get the same primary color and differ only in the final flag.
        applyButtonColors(nextButton, tintColors.first, true)
        nextButton.setOnClickListener(NextClickListener(this, 0))

        val previousButton = binding!!.previousButton
        previousButton.text =
            viewModel.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.previousButtonLabel")
        applyButtonColors(previousButton, tintColors.first, false)
        previousButton.setOnClickListener(CheckInsStep3PreviousClickListener(this))

        binding!!.startDate.setOnClickListener(StartDateClickListener(this))
        binding!!.endDate.setOnClickListener(EndDateClickListener(this))
        binding!!.startTime.setOnClickListener(StartTimeClickListener(this))
        binding!!.endTime.setOnClickListener(EndTimeClickListener(this))
        binding!!.endPlanOnDate.setOnClickListener(EndPlanOnDateClickListener(this))
        binding!!.monthEndPlanOnDate.setOnClickListener(MonthEndPlanOnDateClickListener(this))

        binding!!.asNeededButton.setOnClickListener(AsNeededClickListener(this))
        binding!!.weeklyButton.setOnClickListener(WeeklyClickListener(this))
        binding!!.monthlyButton.setOnClickListener(MonthlyClickListener(this))

        // Both end-after count fields accept at most three characters.
        binding!!.endWeeks.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        binding!!.monthEndMonths.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))

        // The absolute and relative monthly options each have their own checked-change handler.
        binding!!.monthlyAbsolute.setOnCheckedChangeListener(MonthlyAbsoluteCheckedListener(this))
        binding!!.monthlyRelative.setOnCheckedChangeListener(CheckInsStep3CheckedListener(this))

        // The three end-by options each have a separate click handler.
        binding!!.endby1.setOnClickListener(EndBy1ClickListener(this))
        binding!!.endby2.setOnClickListener(EndBy2ClickListener(this))
        binding!!.endby3.setOnClickListener(EndBy3ClickListener(this))

        // An unset or zero time zone falls back to the check-in's own zone, or 1
        if (viewModel.timezoneId.value == null || viewModel.timezoneId.value == 0) {
            // postValue applies the value later on the main thread. For the rest of this method
            // timezoneId.value still reads null or 0, and the observer sees the new zone
            // only after it is posted.
            viewModel.timezoneId.postValue(viewModel.user.timezoneId ?: 1)
        }

        // Seeding runs when no frequency exists yet or withinViewState asks for it; clearing the
        // flag first means a later recreation with a frequency already set keeps the user's
        // choices. If no template is selected, nothing is seeded but the flag is still cleared.
        if (viewModel.frequency.value == null || viewModel.withinViewState) {
            viewModel.withinViewState = false
            viewModel.templateSelection.value?.first?.let { template ->
                when (template.frequency) {

                    // AsNeeded, Weekly and Monthly keep their frequency and take the template's
                    // interval, with a null or zero interval becoming 1; for example 0 gives 1 and
                    // 4 stays 4.
                    ConversationFrequency.AsNeeded -> {
                        viewModel.frequency.value = ConversationFrequency.AsNeeded
                        viewModel.interval.value =
                            if (template.recurrence?.pattern?.interval != null) {
                                if (template.recurrence!!.pattern!!.interval == 0) {
                                    1
                                } else {
                                    template.recurrence!!.pattern!!.interval
                                }
                            } else {
                                1
                            }
                    }

                    ConversationFrequency.Weekly -> {
                        viewModel.frequency.value = ConversationFrequency.Weekly
                        viewModel.interval.value =
                            if (template.recurrence?.pattern?.interval != null) {
                                if (template.recurrence!!.pattern!!.interval == 0) {
                                    1
                                } else {
                                    template.recurrence!!.pattern!!.interval
                                }
                            } else {
                                1
                            }
                    }

                    ConversationFrequency.Monthly -> {
                        viewModel.frequency.value = ConversationFrequency.Monthly
                        viewModel.interval.value =
                            if (template.recurrence?.pattern?.interval != null) {
                                if (template.recurrence!!.pattern!!.interval == 0) {
                                    1
                                } else {
                                    template.recurrence!!.pattern!!.interval
                                }
                            } else {
                                1
                            }
                    }

                    // Quarterly has no frequency of its own on this screen, so it becomes Monthly
                    // every 3; the template's interval is ignored here.
                    ConversationFrequency.Quarterly -> {

                        viewModel.frequency.value = ConversationFrequency.Monthly
                        viewModel.interval.value = 3
                    }

                    // Biweekly becomes Weekly every 2, again ignoring the template's interval.
                    ConversationFrequency.Biweekly -> {
                        viewModel.frequency.value = ConversationFrequency.Weekly
                        viewModel.interval.value = 2
                    }

                    else -> {}
                }

                // Set for every selected template, including frequencies that fall through to the
                // empty else branch.
                viewModel.endAfterCount.value = 2
            }
        }

        // Checked on every onViewCreated, independent of whether seeding ran, so a locked template
        // always disables both interval rows and shows the locked label on each.
        if (viewModel.templateSelection.value?.first?.isLocked == true) {
            binding!!.intervalWeeksRow.isEnabled = false
            binding!!.intervalWeeksRow.isClickable = false
            binding!!.intervalMonthRow.isEnabled = false
            binding!!.intervalMonthRow.isClickable = false
            binding!!.intervalWeeksLockedText.text =
                viewModel.localization?.items?.get("Perf.Check-Ins.lockedByAdministratorTagLabel")
            binding!!.intervalWeeksLockedText.show()
            binding!!.intervalMonthLockedText.text =
                viewModel.localization?.items?.get("Perf.Check-Ins.lockedByAdministratorTagLabel")
            binding!!.intervalMonthLockedText.show()
        }
    }

    /**
     * Wraps a one-argument function as a LiveData observer; because it implements FunctionAdapter,
     * equality and hashing follow the wrapped function rather than the wrapper instance.
     */
    class FunctionObserver(
        val function: Function1<Any?, Unit>
    ) : Observer<Any?>, FunctionAdapter {

        /**
         * The value is passed to the function unchanged, including null.
         */
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two observers are equal only when the other is also an Observer and a FunctionAdapter
         * and both delegate to equal functions; anything else compares unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                return false
            }
        }

        /**
         * Hashing the delegate keeps hashCode consistent with equals, so equal wrappers hash
         * alike.
         */
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

}
