/*
 * On a click, navigates to the selection graph with a single-choice list of recurrence range
 * options, localized through the fragment's view model. The current range text is preselected, and
 * the clear and select-all buttons are hidden.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.models.goals.SelectionModel

class ScheduleRangeEndClickListener(private val fragment: MeetingScheduleSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The fragment's binding must be non-null when the click arrives, or the non-null
        // assertion throws NullPointerException. No NavOptions are passed, so the destination's
        // defaults apply.
        fragment.findNavController()
            .navigate(
                R.id.graphSelection, bundleOf(
                    "selectionModel" to SelectionModel(
                        CreateCheckInViewModel.SelectionOptions.recurrenceRangeOptions(
                            fragment.viewModel.getLocalization()
                        )
                    ),
                    "selectedItems" to arrayOf(fragment.binding!!.selectedRangeText.text.toString()),
                    "themeColor" to fragment.themeColor,
                    "title" to fragment.getString(R.string.select_option),
                    "isSingleMode" to true,
                    "shouldHideClearButton" to true,
                    "shouldHideSelectAllButton" to true,
                    "additionalInfo" to 8
                ),
                null
            )
    }
}
