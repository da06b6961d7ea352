/*
 * Delivers a picker's result to its fragment as a (Any?) -> Unit callback, reading the value by
 * the variant fixed at construction: variant 0 passes a list of items on, and any other variant
 * replaces the selection with one item.
 */
package unnamed

import timber.log.Timber

import androidx.fragment.app.Fragment
import com.zalnovik.learning.goals.SelectionBottomSheetDialogFragment
import com.zalnovik.learning.models.goals.SelectionModel

class GoalSelectionCallback(
    private val fragment: Fragment,
    private val variant: Int
) : (Any?) -> Unit {

    // Variant 0 serves CreateUpdateGoalFragment, any other SelectionBottomSheetDialogFragment
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // Only the List type is checked at runtime; element types are erased.
                val list = value as List<SelectionModel.Item>
                (fragment as ItemsSelectedHost).onItemsSelected(list)
            }
            else -> {
                val selectedItem = value as SelectionModel.Item
                Timber.v("BottomSheetSelectionFragment::" + selectedItem)
                val selectedItems = (fragment as SelectionBottomSheetDialogFragment).selectedItems
                // Clearing first leaves exactly this item selected.
                selectedItems.clear()
                selectedItems.add(selectedItem)
            }
        }
    }

    /**
     * Variant 0's fragment (CreateUpdateGoalFragment, not written yet): implements this when it comes in.
     */
    interface ItemsSelectedHost {
        fun onItemsSelected(items: List<SelectionModel.Item>)
    }
}
