/*
 * Opens the single-choice selection screen listing the view model's timezones. It preselects the
 * timezone text currently shown and passes along the theme colour and a localized title.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import android.view.View

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.models.goals.SelectionModel

class SelectionDialogOpener(val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val value = fragment.viewModel.timezones
        // A click does nothing while the timezone list is empty.
        if (value.isNotEmpty()) {
            // Each timezone becomes an item keyed by its id as a string and labelled by its
            // description.
            val items = value.map { SelectionModel.Item(it.id.toString(), it.description) }
            fragment.findNavController().navigate(
                R.id.graphSelection, bundleOf("selectionModel" to SelectionModel(items), "selectedItems" to arrayOf(fragment.binding!!.timezoneValue.text.toString()), "themeColor" to fragment.tintColors.first, "title" to fragment.viewModel.localization?.items?.get("Perf.Check-Ins.MeetingSchedule.meetingTimeZoneDropdownText"), "isSingleMode" to true, "shouldHideClearButton" to true, "shouldHideSelectAllButton" to true, "additionalInfo" to 5), null
            )
        }
    }
}
