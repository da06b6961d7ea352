/*
 * Fragment result callback that reads the SelectionModel from the bundle, collects each item's
 * title and posts the list to the view model's selectedItems.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.SelectionModel

class MultipleSelectionResultHandler(
    @JvmField val fragment: CreateUpdateGoalFragment,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // From API 33 the model is read through SelectionModelReader. Older versions use the
        // deprecated getParcelable with the MULTIPLE_SELECTED_ITEM key.
        val fetchedModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SelectionModelReader.read(bundle) as SelectionModel?
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable<SelectionModel>("MULTIPLE_SELECTED_ITEM")
            }
        // A missing model or a missing items list still posts an empty list.
        val selectedList = mutableListOf<String>()
        fetchedModel?.items?.forEach { selectedList.add(it.title) }
        fragment.viewModel.selectedItems.postValue(selectedList)
    }
}
