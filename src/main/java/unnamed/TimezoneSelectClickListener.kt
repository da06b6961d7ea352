/*
 * Opens the selection graph for the meeting time zone when clicked. It lists the view model's time
 * zones as single-choice items, preselects the current label text, and hides the clear and
 * select-all buttons.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.models.goals.SelectionModel

class TimezoneSelectClickListener(private val settings: MeetingScheduleSettingsFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val timezones = settings.viewModel.timezones.value

        // With no time zones available, the click does nothing.
        if (timezones.isEmpty()) {
            return
        }

        // Each item's key is the time zone id as a string, and its label is the description.
        val selectionModelItems = timezones.map {
            SelectionModel.Item("${it.id}", it.description)
        }

        settings.findNavController().navigate(
            R.id.graphSelection, BundleBuilder.createBundle(
                "selectionModel" to SelectionModel(selectionModelItems),
                "selectedItems" to arrayOf(settings.binding.labelTwentySix.text.toString()),
                "themeColor" to settings.themeColor,
                "title" to settings.viewModel.getLocalization()?.items?.get("Perf.Check-Ins.MeetingSchedule.meetingTimeZoneDropdownText"),
                "isSingleMode" to true,
                "shouldHideClearButton" to true,
                "shouldHideSelectAllButton" to true,
                "additionalInfo" to 5
            ),
            null
        )
    }
}
