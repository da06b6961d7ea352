/*
 * Click handler shared by two bottom sheets, where mode decides which fragment type the held
 * fragment is cast to, so a mismatched pair throws ClassCastException. One branch posts an empty
 * result under a fixed request key and then pops the back stack. The other builds a
 * GenericChooserBean from the filter fragment's periods, colors and tab index, and navigates to
 * the filter list with it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.AlignGoalOptionBottomSheetDialogFragment
import com.zalnovik.learning.goals.GoalMoreFilterFragment
import com.zalnovik.learning.models.goals.GenericChooserBean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// 0 handles the align goal option sheet, anything else opens the period filter list.
class BottomSheetClickListener2(
    private val fragment: BottomSheetDialogFragment,
    private val mode: Int
) : View.OnClickListener{

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Bundle.EMPTY carries no data, so the request key alone signals the choice.
                val bundle = Bundle.EMPTY
                val optionFragment = fragment as AlignGoalOptionBottomSheetDialogFragment
                FragmentResults.setFragmentResult(bundle, optionFragment, "EDIT_OPTION_SELECTED")
                NavigationUtils.findNavController(optionFragment).popBackStack()
            }
            else -> {
                val fragment = this.fragment as GoalMoreFilterFragment
                val periodArrayList = arrayListOf<GenericChooserBean.GenericList>().also { array ->
                    for(period in fragment.periods){
                        // Every period is added with an empty start date and the flag 1.
                        val startDate = ""
                        array.add(GenericChooserBean.GenericList(period, startDate, 1))
                    }
                }
                // The header uses the first element of headerColor's value and the selection color
                // uses the third; either falls back to the accent color while headerColor has no
                // value.
                val headerColor = fragment.headerColor.value?.first ?: fragment.requireContext().getColor(R.color.color_accent)
                val itemSelectionColor = fragment.headerColor.value?.third ?: fragment.requireContext().getColor(R.color.color_accent)
                val selectedTabIndex = fragment.subjectIndex

                val chooserBean = GenericChooserBean(
                    periodArrayList,
                    headerColor,
                    itemSelectionColor,
                    selectedTabIndex,
                    false,
                    String.format(fragment.getString(R.string.res_period), fragment.period.value),
                    "periodFilterRequest"
                )
                NavigationUtils.findNavController(fragment).navigate(R.id.showFilterList, BundleBuilder.createBundle("chooserBean" to chooserBean), null)
            }
        }
    }
}
