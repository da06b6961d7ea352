/*
 * Supplies the goal details screen's options menu. It inflates the edit-goal menu and shows the
 * edit and lock items according to the flags given at construction and the fragment's arguments.
 * On edit, it navigates to the create/update goal screen with the goal's current details, task
 * targets, attachments and hierarchy read from the fragment's view model.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

class GoalDetailsMenuProvider(
    val fragment: GoalDetailsFragment,
    val canEdit: Boolean,
    val isLocked: Boolean,
    val canLock: Boolean
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first keeps items from being added twice if the menu is created again for the
        // same host.
        menu.clear()
        menuInflater.inflate(R.menu.menu_edit_goal, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(R.id.actionEditGoal).isVisible = canEdit && !isLocked && !fragment.args.isReadOnly
        menu.findItem(R.id.actionLockedGoal).isVisible = canLock && !isLocked
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.actionEditGoal -> {
                fragment.apply {
                    // Navigation happens only when checkNetworkOrToast returns true; the item
                    // counts as handled either way.
                    if (checkNetworkOrToast()) {
                        val goal = goalDetailsViewModel.goalDetailsState.value
                        // A missing state yields a wrapper holding a null list rather than no
                        // wrapper.
                        val goalTaskTargetList = GoalTaskTargetResponse(goalDetailsViewModel.taskTargetsState.value?.data?.list)
                        val goalAttachmentList = GoalAttachmentBean(goalDetailsViewModel.selectedFilesState.value?.toList())
                        navController.navigateSafely(
                            ActionGoalDetailsToCreateUpdateGoalFragment(
                                goal,
                                goalTaskTargetList,
                                goalAttachmentList,
                                args.isShared,
                                goalDetailsViewModel.hierarchy
                            )
                        )
                    }
                }
                true
            }
            R.id.actionLockedGoal -> true
            else -> false
        }
    }
}
