/*
 * Keeps the fragment's selectedItems in step with each item toggle. The Clear button shows only
 * when the selection size equals the list size; otherwise the Select all button shows.
 */
package unnamed

import com.zalnovik.learning.goals.SelectionBottomSheetDialogFragment
import com.zalnovik.learning.models.goals.SelectionModel
import timber.log.Timber

class SelectionItemChangeListener(val fragment: SelectionBottomSheetDialogFragment,
                                  val items: List<SelectionModel.Item>) : Function2<SelectionModel.Item, Boolean, Unit> {
    override fun invoke(selectedItem: SelectionModel.Item, isSelected: Boolean) {
        if (isSelected) {
            fragment.selectedItems.add(selectedItem)
        } else {
            fragment.selectedItems.remove(selectedItem)
        }

        Timber.v("BottomSheetSelectionFragment::$selectedItem - $isSelected")
        if (fragment.selectedItems.size == items.size) {
            // The binding must be non-null when an item changes, or the non-null assertion throws.
            fragment.binding!!.buttonSelectAll.hide()
            fragment.binding!!.buttonClear.show()
        } else {
            fragment.binding!!.buttonClear.hide()
            fragment.binding!!.buttonSelectAll.show()
        }
    }
}
