/*
 * Opens the graphSelection destination from the step-3 check-in screen as a single-choice picker
 * of the numbers 1 to 99. It preselects the fragment's current intervalWeeksValue text. The list
 * is rebuilt on every click and passed in a bundle of key-value pairs, together with the title,
 * the first tint colour and flags that hide the clear and select-all buttons.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.models.goals.SelectionModel

class CheckInsStep3GraphClickListener(private val fragment: CreateCheckInsStep3Fragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val navController = fragment.findNavController()
        val graphSelection = R.id.graphSelection
        val mutableList: MutableList<SelectionModel.Item> = mutableListOf()
        // Both arguments of each item are the same string. For example, i = 7 gives Item("7",
        // "7"), so field text such as "7" can match an item.
        for (i in 1..99) {
            mutableList.add(
                SelectionModel.Item(
                    i.toString(), i.toString()
                )
            )
        }
        navController.navigate(
            graphSelection, BundleBuilder.createBundle(
                "selectionModel" to SelectionModel(mutableList),
                "selectedItems" to arrayOf(fragment.binding!!.intervalWeeksValue.text.toString()),
                "themeColor" to fragment.tintColors.first,
                "title" to fragment.getString(R.string.select_option),
                "isSingleMode" to true,
                "shouldHideClearButton" to true,
                "shouldHideSelectAllButton" to true,
                "additionalInfo" to 6
            ),
            null
        )
    }
}
