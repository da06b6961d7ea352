/*
 * Reacts to each navigation destination change by updating MainActivity's chrome, checking the new
 * destination's id against the activity's id sets. It updates back-press handling, screen
 * orientation, the bottom bar, action bar visibility, the home-as-up icon and descriptions, and
 * the back button. For ids in hideToolbarIds, processing stops right after orientation.
 */
package unnamed

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity

class NavigationDestinationListener(
    val activity: MainActivity,
    val toolbarBinding: ToolbarBinding?
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // This is evaluated again on every change so that back handling matches the new
        // destination.
        activity.backPressBackPressedCallback.isEnabled = activity.shouldHandleBack()

        if (activity.unlockedOrientationIds.value.contains(destination.id)) {
            // Unlocked destinations keep a free orientation on tablets but are forced to landscape
            // on phones.
            activity.requestedOrientation = if (activity.resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            OrientationUtils.resetOrientation(activity)
        }

        if (activity.hideToolbarIds.value.contains(destination.id)) {
            // On this early return, the bottom bar, action bar and back button keep whatever state
            // the previous destination left.
            return
        }

        // The bottom bar shows only for listed ids, and even then not when the arguments carry
        // hideBottomBar set to true.
        if (activity.bottomBarIds.value.contains(destination.id) && (arguments == null || !arguments.getBoolean("hideBottomBar", false))) {
            activity.showBottomBar()
        } else {
            activity.hideBottomBar()
        }

        val backStackDestination = controller.currentBackStackEntry?.destination
        // This is true only when the current back stack entry is homeLXPFragment and the new
        // destination is linksMenuFragment; that case also hides the action bar.
        val fromParticipantToLink = backStackDestination != null && R.id.homeLXPFragment == backStackDestination.id && destination.id == R.id.linksMenuFragment

        if (activity.homeAsUpHiddenIds.value.contains(destination.id)) {
            activity.supportActionBar?.hide()
        } else if (fromParticipantToLink) {
            activity.supportActionBar?.hide()
        } else {
            activity.supportActionBar?.show()
        }

        if (activity.crossIconIds.value.contains(destination.id)) {
            val binding = activity.currentToolbarBinding()
            if (binding != null && binding.toolbar != null) {
                // The cross icon is set only when a toolbar binding with a toolbar exists;
                // otherwise the previous indicator stays.
                activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_toolbar_cross_gray)
            }
        }

        val binding2 = activity.currentToolbarBinding()
        if (binding2 != null) {
            val toolbar = binding2.toolbar
            if (toolbar != null) {
                val actionBar4 = activity.supportActionBar
                if (actionBar4 != null) {
                    actionBar4.setHomeActionContentDescription(R.string.back)
                    toolbar.setCollapseContentDescription(R.string.back)
                }
            }
        }

        if (toolbarBinding != null) {
            val backButton = toolbarBinding.backButton
            if (backButton != null) {
                backButton.visibility = if (activity.backButtonVisibleIds.value.contains(destination.id)) View.VISIBLE else View.GONE
            }
        }
    }
}
