/*
 * Routes a view click by kind. Kind 0 turns the fragment view model's category list into a
 * selection dialog and navigates to it, or shows a toast naming the label when no category can be
 * offered. Any other kind hands the FileData payload to the adapter's click listener. Owner and
 * payload are stored as Any and cast on each click, so a mismatched kind fails only when the view
 * is clicked.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.SelectionModel
import java.util.ArrayList

/**
 * kind 0 expects a CreateUpdateGoalFragment owner and a String payload; any other kind expects an
 * GoalAttachmentsAdapter owner and FileData payload.
 */
class ClickRouter(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Opens the category selection, or reports that no category is available
                val fragment = owner as CreateUpdateGoalFragment
                // When the fragment is not alive the click does nothing at all, not even the
                // toast.
                if (FragmentUtils.isAlive(fragment)) {
                    val hasCategories = fragment.viewModel.isCategoryListInitialized()
                    val label = payload as String
                    if (hasCategories) {
                        val perspectiveCategoryModel = fragment.viewModel.categoryList
                        val items = perspectiveCategoryModel.items
                        // An uninitialized, null or empty list falls through to the toast below.
                        if (items != null && items.isNotEmpty()) {
                            val selectionItems = ArrayList<SelectionModel.Item>()
                            val model = fragment.viewModel.categoryList
                            val modelItems = model.items
                            if (modelItems != null) {
                                // Each category becomes an item keyed by its id as a string and
                                // labeled by its title, in list order.
                                for (i in modelItems.indices) {
                                    val item = modelItems[i]
                                    selectionItems.add(
                                        SelectionModel.Item(
                                            item.id.toString(),
                                            item.title
                                        )
                                    )
                                }
                            }
                            val navController = NavigationUtils.findNavController(fragment)
                            val selectionModel = SelectionModel(selectionItems)
                            val actionTitle1 = fragment.selectionRequestCode()
                            val actionTitle = fragment.getString(R.string.select_many)
                            val title = actionTitle.format(label)
                            val liveData = fragment.viewModel.selectedCategoryIds
                            val value = liveData.getValue()
                            // The dialog gets the fragment's request code, the select_many text
                            // formatted with the label, and the currently selected ids as an
                            // array, or null when the LiveData holds no value.
                            val navigationDialog = SelectionDialogFactory.create(
                                selectionModel,
                                actionTitle1,
                                title,
                                (value)?.toTypedArray(),
                                false
                            )
                            navController.navigateSafely(navigationDialog)
                            // Returning here keeps the not-available toast from also showing after
                            // navigation.
                            return
                        }
                    }
                    val text = fragment.getString(R.string.item_not_available)
                    val title = text.format(label)
                    FragmentUtils.showToast(0, fragment, title)
                }
            }
            else -> {
                val adapter = owner as GoalAttachmentsAdapter
                val fileData = payload as GoalAttachmentBean.FileData?
                adapter.clickListener.onFileClick(fileData!!)
            }
        }
    }
}
