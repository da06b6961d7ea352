/*
 * When clicked, opens the graphSelection destination with a single-select list of the choices "1"
 * to "99". The text now shown in labelNineteen is passed as the preselected item, along with the
 * fragment's theme color and a title. The clear and select-all buttons are hidden.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.models.goals.SelectionModel

class GraphSelectionClickListener(private val fragment: MeetingScheduleSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val navController = fragment.findNavController()
        val bundle = BundleBuilder.createBundle(
            pairs = arrayOf(
                "selectionModel" to SelectionModel((1..99).map {
                    // Each item gets the number's string for both constructor arguments.
                    SelectionModel.Item(
                        it.toString(), it.toString()
                    )
                }),
                "selectedItems" to arrayOf(fragment.binding.labelNineteen.text.toString()),
                "themeColor" to fragment.themeColor,
                "title" to fragment.getString(R.string.select_option),
                "isSingleMode" to true,
                "shouldHideClearButton" to true,
                "shouldHideSelectAllButton" to true,
                "additionalInfo" to 6,)
        )
        navController.navigate(
            R.id.graphSelection, bundle, null
        )
    }
}
