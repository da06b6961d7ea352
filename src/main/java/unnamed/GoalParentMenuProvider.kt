/*
 * Supplies a goal fragment's options menu with a create-goal action. When that item is selected,
 * it navigates to the create/update goal screen, but only if the fragment's network check passes.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalParentFragment

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class GoalParentMenuProvider(val fragment: GoalParentFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Removes existing items first, so the menu holds only this provider's items.
        menu.clear()
        menuInflater.inflate(R.menu.menu_create_goal, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.actionCreateGoal -> {
                if (fragment.checkNetworkOrToast()) {
                    fragment.findNavController().navigateSafely(
                        ActionGoalListToCreateUpdateGoalFragment()
                    )
                }
                // The item counts as handled even when the network check fails and no navigation
                // happens.
                return true
            }

        }
        // Returning false for any other id leaves it for other handlers.
        return false
    }
}
