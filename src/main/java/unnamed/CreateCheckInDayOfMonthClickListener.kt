/*
 * Opens the selection graph so the user can pick one day of the month for a check-in. The list of
 * days comes from the view model's start date, and the day already in the field is preselected.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.models.goals.SelectionModel

class CreateCheckInDayOfMonthClickListener(
    private val fragment: CreateCheckInsStep3Fragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // An unset start date is passed as an empty string. Single mode with the clear and
        // select-all buttons hidden limits the pick to exactly one day.
        fragment.findNavController().navigate(
            R.id.graphSelection,
            BundleBuilder.createBundle(
                "selectionModel" to SelectionModel(DateUtils.getDaysOfMonth(fragment.viewModel.startDate.value ?: "")),
                "selectedItems" to arrayOf(fragment.binding!!.monthDaysSelect.text.toString()),
                "themeColor" to fragment.tintColors.first,
                "title" to fragment.getString(R.string.select_option),
                "isSingleMode" to true,
                "shouldHideClearButton" to true,
                "shouldHideSelectAllButton" to true,
                "additionalInfo" to 10,
            ),
            null
        )
    }
}
