/*
 * When a schedule control is clicked, this opens the option-selection screen with localized
 * day-of-week options in single-choice mode. The clear and select-all buttons are hidden.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.models.goals.SelectionModel

class ScheduleDayOfWeekClickListener(val fragment: MeetingScheduleSettingsFragment) : View.OnClickListener {
    override fun onClick(it: View) {
        // The fragment's binding must be non-null at click time. The label's current text becomes
        // the only pre-selected item. Null navigation options leave the destination's defaults in
        // place.
        fragment.findNavController().navigate(
            R.id.graphSelection,
            BundleBuilder.createBundle(
                "selectionModel" to SelectionModel(
                    CreateCheckInViewModel.SelectionOptions
                        .daysOfWeekOptions(fragment.viewModel.getLocalization())
                ), "selectedItems" to arrayOf(fragment.binding!!.labelTwentyEight.text.toString()),
                "themeColor" to fragment.themeColor, "title" to fragment.getString(R.string.select_option),
                "isSingleMode" to true, "shouldHideClearButton" to true, "shouldHideSelectAllButton" to true,
                "additionalInfo" to 7
            ),
            null
        )
    }
}
