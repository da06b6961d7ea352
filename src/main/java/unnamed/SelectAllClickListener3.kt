/*
 * Handles the select-all click. It replaces the fragment's selected targets with all targets,
 * marks the adapter as all selected and rebuilds its selection, swaps the select-all button for
 * the clear button, and shows the selection count.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.DeleteTaskTargetBottomSheetDialogFragment

class SelectAllClickListener3(
    private val fragment: DeleteTaskTargetBottomSheetDialogFragment,
    private val viewModel: GoalTaskTargetAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Clearing first leaves the selection as exactly the full target list.
        fragment.selectedTargets.clear()
        val set = fragment.selectedTargets
        set.addAll(fragment.targetSetStateLazy.value.allTargets)
        viewModel.isAllSelected = true
        val items: List<TargetSetListItem> = viewModel.buildSelection()
        viewModel.applySelection(items)
        fragment.binding.buttonSelectAll.hide()
        fragment.binding.buttonClear.show()
        // set.size both picks the plural form and fills its number, so 3 selects the plural and
        // prints 3.
        val quantityString: String = fragment.resources.getQuantityString(R.plurals.numberOfItems, set.size, set.size)
        val string: String = fragment.getString(R.string.selected)
        fragment.binding.selectionCount.text = PictureUrlUtils.formatSelectionCount(fragment.requireContext(), quantityString, string)
    }
}
