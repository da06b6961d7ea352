/*
 * Handles a click by navigating from one of two screens, chosen by the action code given at
 * construction. Action 0 opens the settings destination from the curriculum screen. Any other code
 * opens the single-choice selection graph from the meeting schedule settings. That screen offers
 * the numbers 1 to 99 and preselects the label's current text.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.curriculum.modernUI.CurriculumItemsModernFragment
import com.zalnovik.learning.models.goals.SelectionModel

internal class ActionClickListener7(
    private val fragment: Fragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Action 0 needs a CurriculumItemsModernFragment; any other value casts to
        // MeetingScheduleSettingsFragment and throws ClassCastException for other fragments.
        when (action) {
            0x0 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController((fragment as CurriculumItemsModernFragment))
                    .navigate(R.id.showSettingsFragment, null, null)
            }
            else -> {
                val navController = androidx.navigation.fragment.NavHostFragment.findNavController((fragment as MeetingScheduleSettingsFragment))
                // Options 1 to 99, each shown and stored as its own number
                val items = ArrayList<SelectionModel.Item>()
                for (i in 1 until 100) {
                    val value: String = i.toString()
                    val element = SelectionModel.Item(value, i.toString())
                    items.add(element)
                }
                navController.navigate(R.id.graphSelection,
                    BundleBuilder.createBundle(
                        kotlin.Pair("selectionModel", SelectionModel(items)),
                        kotlin.Pair("selectedItems",
                            arrayOf((fragment as MeetingScheduleSettingsFragment).binding!!.labelEighteen.text.toString())
                        ),
                        kotlin.Pair("themeColor", (fragment as MeetingScheduleSettingsFragment).themeColor),
                        kotlin.Pair("title", (fragment as MeetingScheduleSettingsFragment).getString(R.string.select_option)),
                        kotlin.Pair("isSingleMode", true),
                        kotlin.Pair("shouldHideClearButton", true),
                        kotlin.Pair("shouldHideSelectAllButton", true),
                        kotlin.Pair("additionalInfo", 6)
                    ), null)
            }
        }
    }
}
