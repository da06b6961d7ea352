/*
 * Click listener whose behaviour is chosen by kind. When kind is 0, it opens a single-choice
 * selection screen from a check-in creation fragment; any other value calls k() on a SearchView.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.models.goals.SelectionModel
import com.google.android.material.search.SearchView

/**
 * target must be a CreateCheckInsStep3Fragment when kind is 0 and a SearchView otherwise; a wrong
 * type throws ClassCastException on click.
 */
class ClickHandler6(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as CreateCheckInsStep3Fragment
                val navController = NavigationUtils.findNavController(fragment)
                val graphSelection = R.id.graphSelection
                val list = ArrayList<SelectionModel.Item>()
                // Offers the options 1 to 99 inclusive. Each item uses the number's text as both
                // id and title, e.g. id "7" with title "7".
                for (i in 1..99) {
                    val itemId = i.toString()
                    val title = i.toString()
                    list.add(SelectionModel.Item(itemId, title))
                }
                val binding = fragment.binding
                // The label's current text is passed as the only preselected item; binding!!
                // throws if the fragment's view binding is null at click time.
                val pairs = arrayOf(
                    "selectionModel" to SelectionModel(list),
                    "selectedItems" to arrayOf(binding!!.labelText16.text.toString()),
                    "themeColor" to fragment.tintColors.first,
                    "title" to fragment.getString(R.string.select_option),
                    "isSingleMode" to true,
                    "shouldHideClearButton" to true,
                    "shouldHideSelectAllButton" to true,
                    "additionalInfo" to 6
                )
                val bundle = BundleBuilder.createBundle(*pairs)
                // Navigates to the selection graph with these arguments and no navigation options.
                navController.navigate(graphSelection, bundle, null)
            }
            else -> {
                val searchView = target as SearchView
                searchView.k()
            }
        }
    }
}
