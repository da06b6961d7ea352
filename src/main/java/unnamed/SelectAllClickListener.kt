package unnamed

import android.view.View
import com.zalnovik.learning.goals.SelectionBottomSheetDialogFragment

class SelectAllClickListener(
    private val fragment: SelectionBottomSheetDialogFragment,
    val selectedItems: List<String>,
    val adapter: SelectionAdapter1
) : View.OnClickListener {
    /**
     * The fragment takes the given selectedItems, while the adapter selects every item's title.
     * The fragment's binding must be non-null.
     */
    override fun onClick(view: View?) {
        fragment.selectedItems.clear()
        fragment.selectedItems.addAll(selectedItems)
        adapter.selectedItems.clear()
        for (item in adapter.items) {
            adapter.selectedItems.add(item.title)
        }
        adapter.updateCount(adapter.items.size)
        ViewVisibilityUtils.hide(fragment.binding!!.buttonSelectAll)
        ViewVisibilityUtils.show(fragment.binding!!.buttonClear)
    }
}
