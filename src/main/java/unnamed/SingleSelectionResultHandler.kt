/*
 * Fragment-result callback that reads the single selected item from the bundle and posts it to the
 * view model. It goes to the alternate selection when that mode is on, otherwise to the main
 * selection. On API level 33 and above the read goes through a reader helper; older levels use the
 * deprecated getParcelable.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.models.goals.SelectionModel

class SingleSelectionResultHandler(
    private val fragment: CreateUpdateTaskTargetFragment
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val item: SelectionModel.Item? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SelectionBundleReader.readSelectedItem(bundle) as SelectionModel.Item?
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<SelectionModel.Item>("SINGLE_SELECTED_ITEM")
        }
        // A missing item is posted as null, clearing the chosen selection.
        if (fragment.viewModel().isAlternateSelection) {
            fragment.viewModel().alternateSelectedItem.postValue(item)
        } else {
            fragment.viewModel().selectedItem.postValue(item)
        }
    }
}
