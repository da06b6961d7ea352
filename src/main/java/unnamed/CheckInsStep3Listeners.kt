package unnamed

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.models.checkIns.ConversationFrequency

// The listeners and observers of the create wizard's step 3 (CreateCheckInsStep3Fragment, the meeting schedule).

/** Frequency buttons: the chosen frequency. */
class AsNeededClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.frequency.value = ConversationFrequency.AsNeeded
    }
}

class WeeklyClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.frequency.value = ConversationFrequency.Weekly
    }
}

class MonthlyClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.frequency.value = ConversationFrequency.Monthly
    }
}

/** How the recurrence ends (the ids of SelectionOptions.recurrenceRangeOptions): 1 by a date, 2 never, 3 after a count. */
class EndBy1ClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.endAfterCount.value = 1
    }
}

class EndBy2ClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.endAfterCount.value = 2
    }
}

class EndBy3ClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.endAfterCount.value = 3
    }
}

/** Monthly on a day of the month (option 1; option 2, a weekday of a week of the month, is CheckInsStep3CheckedListener). */
class MonthlyAbsoluteCheckedListener(private val fragment: CreateCheckInsStep3Fragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) fragment.viewModel.monthlyFrequencySelectedOption.value = 1
    }
}

/**
 * The shared calendar (graphCalender) on [date]; it answers "genericDateRequest" with [requestCode] as
 * GENERIC_DATE_REQUEST_EXTRA_INFO (1 first meeting date, 3 its end date, 9 the recurrence's end date).
 */
private fun CreateCheckInsStep3Fragment.pickDate(requestCode: Int, date: String?) {
    findNavController().navigate(
        R.id.graphCalender,
        bundleOf(
            "dateBean" to DateUtils.createDatePickerBean(tintColors.first, date.orEmpty())
                .copy(timeZone = java.util.TimeZone.getTimeZone(viewModel.user.timeZoneCode ?: "UTC")),
            "additionalInfo" to requestCode
        )
    )
}

/** The shared clock (graphTimePicker) on [time]; it answers "genericTimeRequest" (2 start time, 4 end time). */
private fun CreateCheckInsStep3Fragment.pickTime(requestCode: Int, time: String?) {
    findNavController().navigate(
        R.id.graphTimePicker,
        bundleOf("timeBean" to DateUtils.createTimePickerBean(tintColors.first, time.orEmpty()), "additionalInfo" to requestCode)
    )
}

class StartDateClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.pickDate(1, fragment.viewModel.startDate.value)
}

class EndDateClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.pickDate(3, fragment.viewModel.endDate.value)
}

class EndPlanOnDateClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.pickDate(9, fragment.viewModel.rangeEndDate.value ?: fragment.viewModel.startDate.value)
}

class MonthEndPlanOnDateClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.pickDate(9, fragment.viewModel.rangeEndDate.value ?: fragment.viewModel.startDate.value)
}

class StartTimeClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.pickTime(2, fragment.viewModel.startTime.value)
}

class EndTimeClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.pickTime(4, fragment.viewModel.endTime.value)
}

/** "genericTimeRequest": the picked time as the start (2; the end follows 30 minutes later) or the end (4). */
class TimeResultListener(private val fragment: CreateCheckInsStep3Fragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val time = result.getString("selectedTime") ?: return
        when (result.getInt("GENERIC_TIME_REQUEST_EXTRA_INFO")) {
            2 -> {
                fragment.viewModel.startTime.value = time
                fragment.viewModel.endTime.value = DateUtils.addThirtyMinutes(time)
            }
            4 -> fragment.viewModel.endTime.value = time
        }
    }
}

/** The location row puts the cursor into the location field. */
class LocationClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding!!.location.requestFocus()
    }
}

/**
 * Next: a first meeting that ends before it starts stays on the schedule with the localized error; otherwise
 * the wizard goes on to the review (StepNavigationHandler, STEP_REVIEW).
 */
class NextClickListener(private val fragment: CreateCheckInsStep3Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        viewModel.validateDateRange()
        if (viewModel.hasInvalidDateRange.value == true) {
            Snackbar.make(v, viewModel.errorInvalidEnd ?: fragment.getString(R.string.login_something_went_wrong), Snackbar.LENGTH_LONG).show()
            return
        }
        viewModel.isInitialized = true
        viewModel.events.value = WizardStep.STEP_REVIEW
    }
}

/** Previous: back to the template step. */
class CheckInsStep3PreviousClickListener(private val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.events.value = WizardStep.STEP_2
    }
}

/** Any change of the first meeting's dates or times checks the range again (hasInvalidDateRange). */
class Step3LiveDataObserver(private val fragment: CreateCheckInsStep3Fragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.viewModel.validateDateRange()
    }
}

/**
 * A new first meeting date sets what the recurrence names after it: its weekday (weekly, and monthly on a
 * weekday), its week of the month and its day of the month.
 */
class StartDateObserver(private val fragment: CreateCheckInsStep3Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val date = value as String? ?: return
        val viewModel = fragment.viewModel
        val localization = viewModel.localization
        val weekday = CreateCheckInViewModel.SelectionOptions.daysOfWeekOptions(localization)
            .firstOrNull { it.id == DateUtils.getDayOfWeekIndex(date).toString() }?.title.orEmpty()
        val (week, _) = DateUtils.getWeekPosition(date)
        viewModel.titleText = weekday
        viewModel.subject = weekday
        viewModel.weekOfMonthLabel.value = CreateCheckInViewModel.SelectionOptions.weekOfMonthOptions(localization)
            .firstOrNull { it.id == week.coerceAtMost(5).toString() }?.title
        viewModel.dayOfMonth.value = runCatching { DateUtils.parseLocalDate(date).dayOfMonth }.getOrNull()
        fragment.binding?.daysSelect?.text = weekday
    }
}

class RecurrencePatternObserver(private val fragment: CreateCheckInsStep3Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        FrequencyChipStateUpdater(fragment).invoke(value as ConversationFrequency?)
        fragment.binding!!.endRepeatLayout.visibility =
            if (value == ConversationFrequency.Weekly || value == ConversationFrequency.Monthly) View.VISIBLE else View.GONE
    }
}

class TimeZoneObserver(private val fragment: CreateCheckInsStep3Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = TimezoneDescriptionUpdater(fragment).invoke(value as Int?)
}

/** Every how many weeks or months. */
class IntervalObserver(private val fragment: CreateCheckInsStep3Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.binding!!.intervalWeeksValue.text = value?.toString().orEmpty()
        fragment.binding!!.intervalMonthValue.text = value?.toString().orEmpty()
    }
}

/** The end option checked, and the field it needs (a count for 3, a date for 1) shown. */
class EndTypeObserver(private val fragment: CreateCheckInsStep3Fragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding!!
        binding.endby1.isChecked = value == 1
        binding.endby2.isChecked = value == 2
        binding.endby3.isChecked = value == 3
        val count = if (value == 3) View.VISIBLE else View.GONE
        val date = if (value == 1) View.VISIBLE else View.GONE
        binding.endWeeks.visibility = count
        binding.monthEndMonths.visibility = count
        binding.endPlanOnDate.visibility = date
        binding.monthEndPlanOnDate.visibility = date
    }
}

/** Monthly on a weekday: its week of the month and its weekday, each opening its picker. */
class RelativeWeekdayObserver(private val fragment: CreateCheckInsStep3Fragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.binding!!.labelText27.text = value as String?
        fragment.binding!!.labelText28.text = fragment.viewModel.subject
    }
}

/** Weekly: the weekday of the meetings (the first meeting's). */
class WeekDaysObserver(private val fragment: CreateCheckInsStep3Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.binding!!.daysSelect.text = fragment.viewModel.titleText
    }
}

/** Monthly on a day of the month: that day. */
class MonthDaysObserver(private val fragment: CreateCheckInsStep3Fragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.binding!!.monthDaysSelect.text = value?.toString().orEmpty()
    }
}
