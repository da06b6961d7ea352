/*
 * Opens the selection screen so that one recurrence range option can be picked for a check-in.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CheckInSelectionOptions
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.models.goals.SelectionModel

class SelectionClickListener6(val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Passes the recurrence options as selection items, the label's current text as the one
        // preselected item, and the fragment's first tint color as the theme; single mode and
        // hidden clear and select-all buttons fit a one-choice list. The binding must still exist
        // at click time, or the !! throws.
        NavigationUtils.findNavController(fragment)
            .navigate(
                R.id.graphSelection,
                bundleOf(
                    "selectionModel" to SelectionModel(
                        CheckInSelectionOptions.toSelectionItems(fragment.viewModel.recurrenceRangeOptions)
                    ),
                    "selectedItems" to arrayOf(fragment.binding!!.labelText06.text.toString()),
                    "themeColor" to fragment.getTintColors().first,
                    "title" to fragment.getString(R.string.select_option),
                    "isSingleMode" to true,
                    "shouldHideClearButton" to true,
                    "shouldHideSelectAllButton" to true,
                    "additionalInfo" to 8,
                ),
                null
            )
    }
}
