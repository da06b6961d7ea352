/*
 * A select-all button handler that copies the given items into the fragment's selection, marks
 * every adapter item's title as selected and redraws every row.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.goals.SelectionBottomSheetDialogFragment
import com.zalnovik.learning.models.goals.SelectionModel

class SelectAllClickListener(
    private val fragment: SelectionBottomSheetDialogFragment,
    val selectedItems: List<SelectionModel.Item>,
    val adapter: SelectionAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.selectedItems.clear()
        fragment.selectedItems.addAll(selectedItems)
        adapter.selectedItems.clear()
        for (item in adapter.items) {
            adapter.selectedItems.add(item.title)
        }
        adapter.notifyItemRangeChanged(0, adapter.items.size)
        // The select-all button is hidden and clear is shown. binding!! throws if the fragment's
        // binding is null.
        fragment.binding!!.buttonSelectAll.hide()
        fragment.binding!!.buttonClear.show()
    }
}
