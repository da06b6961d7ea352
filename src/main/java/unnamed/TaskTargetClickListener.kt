/*
 * Handles clicks for two screens chosen by mode. Any nonzero mode navigates back from the event
 * detail fragment, while mode 0 opens a single-choice selection screen from the task target form.
 * Mode 0 first checks the network, then requires both a selection and a non-empty item list;
 * otherwise it shows a not-available toast naming the type.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.goals.SelectionModel

class TaskTargetClickListener(
    private val fragment: Fragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when {
            mode != 0 -> (fragment as UnifiedEventDetailFragment).run {
                findNavController().navigateBack()
            }

            else -> {
                // Gates all of mode 0. When the check returns false, nothing further happens in
                // this listener.
                if ((fragment as CreateUpdateTaskTargetFragment).checkNetworkOrToast()) {
                    if (fragment.viewModel.selection != null && !fragment.viewModel.selectionModel.items.isNullOrEmpty()) {
                        val showBg = false
                        // Clears showSelection on the view model before the navigation action is
                        // built.
                        fragment.viewModel.showSelection = showBg
                        // Copies each item into a new Item with its id turned into a string,
                        // keeping the list order.
                        val selectionModelIds = ArrayList<SelectionModel.Item>()
                        if (fragment.viewModel.selectionModel.items != null) {
                            for (item in fragment.viewModel.selectionModel.items!!) {
                                selectionModelIds.add(
                                    SelectionModel.Item(
                                        item.id.toString(),
                                        item.title
                                    )
                                )
                            }
                        }
                        // The title is the select-single string formatted with the type string.
                        // The preselected title is the current item's, or the first copied item's
                        // when none is selected. That first item exists because the list was
                        // checked non-empty above.
                        val action = SelectionDirections.actionToSelection(
                            SelectionModel(selectionModelIds),
                            fragment.requestCode(),
                            fragment.getString(R.string.select_single)
                                .format(fragment.getString(R.string.type)),
                            arrayOf(
                                fragment.viewModel.selectedItem.value?.title
                                    ?: selectionModelIds[0].title
                            ),
                            true
                        )
                        fragment.findNavController().navigateSafely(action)
                    } else {
                        // Reached when the selection is null or the item list is null or empty.
                        showToast(
                            0,
                            fragment, fragment.getString(R.string.item_not_available)
                                .format(fragment.getString(R.string.type))
                        )
                    }
                }
            }
        }
    }
}
