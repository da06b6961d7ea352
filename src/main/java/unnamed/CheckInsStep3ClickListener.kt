/*
 * Opens a single-choice day-of-week picker when the view is clicked. The choices come from the
 * fragment view model's localization, and the current label text is preselected. The theme color,
 * title and flags that hide the clear and select-all buttons go in a bundle, which is passed to
 * the fragment's navigation controller for the graphSelection destination.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import unnamed.BundleBuilder.createBundle
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.models.goals.SelectionModel

class CheckInsStep3ClickListener(
    private val fragment: CreateCheckInsStep3Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val actionId = R.id.graphSelection
        // The picker's option list is rebuilt on every click from the current localization, so
        // language changes show up the next time it opens.
        val options = CreateCheckInViewModel.SelectionOptions.daysOfWeekOptions(fragment.viewModel.localization)
        val selectionModel = SelectionModel(options)

        // The binding must be non-null, so clicks may only arrive while the fragment's view
        // exists; otherwise the !! throws.
        val binding = fragment.binding!!
        // The picker gets the label's current text as its only preselected entry, which suits
        // single mode.
        val selectedItems = arrayOf(binding.labelText28.text.toString())
        val themeColor = fragment.tintColors.first
        val title = fragment.getString(R.string.select_option)

        val bundle = createBundle(
            Pair("selectionModel", selectionModel),
            Pair("selectedItems", selectedItems),
            Pair("themeColor", themeColor),
            Pair("title", title),
            Pair("isSingleMode", true),
            Pair("shouldHideClearButton", true),
            Pair("shouldHideSelectAllButton", true),
            Pair("additionalInfo", 12)
        )
        findNavController(this.fragment).navigate(actionId, bundle, null)
    }

}
