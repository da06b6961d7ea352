/*
 * Handles a fragment result by reading the SelectionModel.Item stored under SINGLE_SELECTED_ITEM
 * and posting its title to the fragment's view model; requestKey is ignored.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.SelectionModel

class GoalPerspectiveSelectionCallback(val createUpdateGoalFragment: CreateUpdateGoalFragment): (String, Bundle) -> Unit{
    override operator fun invoke(requestKey: String, bundle: Bundle) {
        // API 33 and later use the typed getParcelable, and older versions use the deprecated one.
        val isSingleSelectionItem = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getParcelable("SINGLE_SELECTED_ITEM", SelectionModel.Item::class.java) as SelectionModel.Item?
        else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<SelectionModel.Item>("SINGLE_SELECTED_ITEM")
        }
        // The title is null when the bundle holds no item.
        createUpdateGoalFragment.viewModel.selectedItemTitle.postValue(isSingleSelectionItem?.title)
    }

}
