/*
 * Click listener on the third create-check-in step that opens the selection graph to pick a day of
 * the week. It builds the options from the view model's localization and preselects the text
 * currently shown in the days field. It also asks the selection screen for single choice, with its
 * clear and select-all buttons hidden.
 */
package unnamed

import unnamed.BundleBuilder.createBundle
import androidx.navigation.fragment.findNavController
import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.models.goals.SelectionModel

class CreateCheckInDayOfWeekClickListener(
    val fragment: CreateCheckInsStep3Fragment,
) : View.OnClickListener {
    public override fun onClick(it: View) {
        // Throws if the fragment's binding is null, so clicks must only arrive while its view
        // exists.
        fragment.findNavController()
            .navigate(
                R.id.graphSelection,
                createBundle(
                    "selectionModel" to SelectionModel(CreateCheckInViewModel.SelectionOptions.daysOfWeekOptions(fragment.viewModel.getLocalization())),
                    "selectedItems" to arrayOf(fragment.binding!!.daysSelect.getText().toString()),
                    "themeColor" to fragment.tintColors.first,
                    "title" to fragment.getString(R.string.select_option),
                    "isSingleMode" to true,
                    "shouldHideClearButton" to true,
                    "shouldHideSelectAllButton" to true,
                    "additionalInfo" to 7
                ),
                null
            )
    }
}
