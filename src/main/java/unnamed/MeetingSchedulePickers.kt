package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.models.goals.SelectionModel

// The pickers of the check-in settings' meeting schedule tab (MeetingScheduleSettingsFragment). Each is the schedule
// kind of a two-in-one class whose other kind needs a class that exists nowhere (ActionClickListener7 kind 0:
// CurriculumItemsModernFragment; ChooserClickListener: TeamGoalMemberListFragment; ClickHandler4,
// SelectionClickListener, ViewClickListener: media3 PlayerControlView internals). Their answers come back through
// TitleCarouselHandler kind 1 ("SINGLE_SELECTED_ITEM", by additionalInfo) and ScheduleTimeResultListener.

/** Single-choice picker on the selection graph with [selected] preselected; it answers with [requestCode]. */
private fun MeetingScheduleSettingsFragment.pickOne(items: ArrayList<SelectionModel.Item>, selected: String, requestCode: Int) {
    findNavController().navigate(
        R.id.graphSelection,
        BundleBuilder.createBundle(
            "selectionModel" to SelectionModel(items),
            "selectedItems" to arrayOf(selected),
            "themeColor" to themeColor,
            "title" to getString(R.string.select_option),
            "isSingleMode" to true,
            "shouldHideClearButton" to true,
            "shouldHideSelectAllButton" to true,
            "additionalInfo" to requestCode
        ),
        null
    )
}

/** Every how many weeks or months (ActionClickListener7's schedule kind): options 1 to 99, code 6. */
class ScheduleIntervalClickListener(private val fragment: MeetingScheduleSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val items = ArrayList<SelectionModel.Item>()
        for (i in 1 until 100) items.add(SelectionModel.Item(i.toString(), i.toString()))
        fragment.pickOne(items, fragment.binding.labelEighteen.text.toString(), 6)
    }
}

/** Monthly on a day of the month (ClickHandler4 kind 0): the days of the first meeting's month, code 10. */
class ScheduleDayOfMonthClickListener(private val fragment: MeetingScheduleSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.pickOne(DateUtils.getDaysOfMonth(fragment.viewModel.startDate.value ?: ""), fragment.binding.labelTwentyNine.text.toString(), 10)
    }
}

/** Monthly on a weekday: which week of the month (SelectionClickListener kind 0), code 11. */
class ScheduleWeekOfMonthClickListener(private val fragment: MeetingScheduleSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.pickOne(
            CreateCheckInViewModel.SelectionOptions.weekOfMonthOptions(fragment.viewModel.getLocalization()),
            fragment.binding.labelThirty.text.toString(), 11
        )
    }
}

/** Monthly on a weekday: which weekday (ViewClickListener kind 0), code 12. */
class ScheduleWeekdayOfMonthClickListener(private val fragment: MeetingScheduleSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.pickOne(
            CreateCheckInViewModel.SelectionOptions.daysOfWeekOptions(fragment.viewModel.getLocalization()),
            fragment.binding.labelThirtyOne.text.toString(), 12
        )
    }
}

/** The first meeting's start time (ChooserClickListener kind 0): the clock on it, or on now when none; code 2. */
class ScheduleStartTimeClickListener(private val fragment: MeetingScheduleSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val bean = DateUtils.createTimePickerBean(fragment.themeColor, fragment.viewModel.startTime.value ?: "")
        fragment.findNavController().navigate(R.id.graphTimePicker, BundleBuilder.createBundle("timeBean" to bean, "additionalInfo" to 2), null)
    }
}

/** "genericTimeRequest": the picked time as the first meeting's start (2) or end (4). */
class ScheduleTimeResultListener(private val fragment: MeetingScheduleSettingsFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val time = result.getString("selectedTime") ?: return
        when (result.getInt("GENERIC_TIME_REQUEST_EXTRA_INFO")) {
            2 -> fragment.viewModel.startTime.value = time
            4 -> fragment.viewModel.endTime.value = time
        }
    }
}
