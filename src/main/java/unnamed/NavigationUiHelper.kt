/*
 * Navigates a NavController to the destination named by a menu item's id, with NavOptions that
 * make it single-top, restore saved state and use the default enter, exit and pop animations. The
 * result is true only when hasDestination finds the item's id on the new current destination or
 * one of its parent graphs.
 */
package unnamed

import android.view.MenuItem
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.ui.R

object NavigationUiHelper {

    /**
     * Checks whether a given NavDestination contains the destinationId in its ancestors or itself
     */
    @JvmStatic
    fun hasDestination(
        destinationId: Int,
        destination: NavDestination
    ): Boolean = generateSequence(destination) { it.parent }.any { it.id == destinationId }

    @JvmStatic
    fun navigateFromMenuItem(
        item: MenuItem,
        navController: NavController
    ): Boolean {
        val builder = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
        // Both assertions throw if nothing is current or the current destination has no parent
        // graph.
        val parent = navController.currentDestination!!.parent!!
        // The item's destination is looked up from the current parent graph; activity destinations
        // get R.anim resources, all others R.animator ones.
        if (parent.findNode(
                item.itemId,
                parent, null, false
            ) is ActivityNavigator.Destination) {
            builder.setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        } else {
            builder.setEnterAnim(R.animator.nav_default_enter_anim)
                .setExitAnim(R.animator.nav_default_exit_anim)
                .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
                .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
        }
        // Only items with no bit of 0x30000 in their order pop back to the graph's start
        // destination with its state saved; an item in Menu.CATEGORY_SECONDARY, whose order
        // includes 0x30000, keeps the back stack as it is.
        if ((item.order and 0x30000) == 0) {
            builder.setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
        }
        val options: NavOptions = builder.build()
        return try {
            navController.navigate(item.itemId, null, options)
            // Return true only if the destination we've navigated to matches the MenuItem
            navController.currentDestination?.let { hasDestination(item.itemId, it) } == true
        } catch (e: IllegalArgumentException) {
            // An id that navigate cannot resolve throws IllegalArgumentException, and the method
            // then returns false.
            val destinationName: String = NavDestination.getDisplayName(
                navController.context,
                item.itemId
            )
            navController.currentDestination.toString()
            false
        }
    }


}
