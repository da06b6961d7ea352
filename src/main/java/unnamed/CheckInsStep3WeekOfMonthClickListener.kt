/*
 * Opens the shared selection screen as a single-choice list of week-of-month options when the view
 * is clicked. The list is localized through the fragment's view model, the label's current text is
 * preselected, and the screen uses the fragment's first tint color.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel.SelectionOptions
import com.zalnovik.learning.models.goals.SelectionModel

class CheckInsStep3WeekOfMonthClickListener(val fragment: CreateCheckInsStep3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The binding is force-unwrapped, so a click while it is null throws. The clear and
        // select-all buttons are hidden.
        val bundle = BundleBuilder.createBundle(
            "selectionModel" to SelectionModel(
                SelectionOptions.weekOfMonthOptions(fragment.viewModel.localization)
            ),
            "selectedItems" to arrayOf(
                fragment.binding!!.labelText27.text.toString()
            ),
            "themeColor" to fragment.tintColors.first,
            "title" to fragment.getString(R.string.select_option),
            "isSingleMode" to true,
            "shouldHideClearButton" to true,
            "shouldHideSelectAllButton" to true,
            "additionalInfo" to 11
        )
        // No navigation options are passed. The fragment must belong to a navigation host for the
        // controller lookup to succeed.
        findNavController(fragment).navigate(R.id.graphSelection, bundle, null)
    }
}
