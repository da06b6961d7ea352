/*
 * Click listener that opens the selection graph as a single-choice list of recurrence range
 * options for the check-ins settings screen.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.settings.CheckInsSettingsFragment
import com.zalnovik.learning.models.goals.SelectionModel

class SelectionDialogClickListener(
    val fragment: CheckInsSettingsFragment
) : View.OnClickListener {

    /**
     * The bundle is built anew on each click, so the theme colour and label text are read at click
     * time.
     */
    override fun onClick(v: View?) {
        // The current text of labelTen is the single preselected item, the options are localized
        // through the view model, and the clear and select-all buttons are hidden.
        fragment.findNavController()
            .navigate(
                R.id.graphSelection, bundleOf(
                    "selectionModel" to SelectionModel(
                        CreateCheckInViewModel.recurrenceRangeOptions(
                            checkInLocalization = fragment.viewModel.localization
                        )
                    ),
                    "selectedItems" to arrayOf(fragment.binding.labelTen.text.toString()),
                    "themeColor" to fragment.themeColor(),
                    "title" to fragment.getString(R.string.select_option),
                    "isSingleMode" to true,
                    "shouldHideClearButton" to true,
                    "shouldHideSelectAllButton" to true,
                    "additionalInfo" to 8
                )
            )
    }
}
