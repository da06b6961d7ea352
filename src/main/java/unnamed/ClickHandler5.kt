/*
 * Click listener whose kind picks the action. Kind 0 opens a single-choice timezone picker for a
 * meeting-detail fragment, and any other kind forwards the click to the assessment header's
 * handler. Each branch casts host without a check, so host must be the fragment type that its kind
 * expects, or a ClassCastException is thrown.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.assessment.AssessmentHeaderFragment
import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment
import com.zalnovik.learning.models.checkIns.TimezoneModel
import com.zalnovik.learning.models.goals.SelectionModel

class ClickHandler5(
    val host: Fragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                val c = host as AddEditMeetingDetailFragment
                val list = c.viewModel.timezoneOptions.value as List<TimezoneModel>
                // With no timezone options loaded, the click does nothing.
                if (list.isEmpty()) return

                val selectionItems = list.map { item ->
                    SelectionModel.Item(
                        item.id.toString(),
                        item.description
                    )
                }

                // first throws NoSuchElementException if no option id matches the selected
                // timezone id as a string, so the selected id must be one of the options.
                val selectedItem = selectionItems.first { it.id == c.viewModel.selectedTimezoneId.value.toString() }

                val nav = NavigationUtils.findNavController(c)

                // The preselection is passed as the selected item's title, not its id, and the
                // flags request single mode with the clear and select-all buttons hidden.
                val args = BundleBuilder.createBundle(
                    "selectionModel" to SelectionModel(selectionItems),
                    "selectedItems" to arrayOf(selectedItem.title),
                    "themeColor" to c.themeColors.first,
                    "title" to c.viewModel.meetingDetailLocalization.value?.items?.get(
                        "Perf.Check-Ins.MeetingSchedule.meetingTimeZoneDropdownText"
                    ),
                    "isSingleMode" to true,
                    "shouldHideClearButton" to true,
                    "shouldHideSelectAllButton" to true,
                    "additionalInfo" to 1
                )

                nav.navigate(R.id.graphSelection, args, null)
            }

            else -> {
                AssessmentHeaderFragment.handleHeaderClick(
                    host as AssessmentHeaderFragment,
                    view
                )
            }
        }
    }
}
