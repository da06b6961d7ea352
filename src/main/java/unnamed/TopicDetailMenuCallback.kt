/*
 * Menu provider for the topic detail screen. It inflates the goals menu and tints the first item
 * with the fragment's selected tab color. It also gives that item a title colored the same way.
 * Selecting the goals action opens check-in goals for the conversation, but only when the network
 * check passes.
 */
package unnamed

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.zalnovik.learning.R
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import unnamed.FragmentUtils.checkNetworkOrToast

class TopicDetailMenuCallback(
    private val topicDetailFragment: TopicDetailFragment
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        val topicDetailFragment = topicDetailFragment
        // The stored goal term (read through SecureStorage, not in the build) is left out: blank, so the goal string.
        val navigateTitle = ""
        // Clearing first stops items from doubling if the menu is created again.
        menu.clear()
        menuInflater.inflate(R.menu.menu_navigate_goals, menu)
        val menuItem = menu.getItem(0)
        val colorResource = topicDetailFragment.selectedTabColor.value
        tintMenuItem(colorResource, menuItem)
        // A blank title falls back to the goal string resource.
        val toNavigateText = navigateTitle.ifBlank { topicDetailFragment.getString(R.string.res_goal) }
        var spannableString = SpannableString(toNavigateText)
        val navigateSpan = ForegroundColorSpan(topicDetailFragment.selectedTabColor.value)
        // The span covers the whole text, from 0 to its length, with no flags.
        spannableString.setSpan(navigateSpan, 0, spannableString.length, 0)
        // This is the same first item that was tinted above.
        val navigateVisibilityItem = menu.getItem(0)
        navigateVisibilityItem.setTitle(spannableString)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.actionNavigateGoals) {
            val topicDetailFragment = topicDetailFragment
            // When the network check fails, no navigation happens, yet the action still counts as
            // handled.
            if (topicDetailFragment.checkNetworkOrToast()) {
                topicDetailFragment.findNavController().navigateSafely(TopicDetailToCheckInGoalArgs(topicDetailFragment.args.conversationId))
            }
            return true
        }
        // Other items return false, so other menu providers may handle them.
        return false
    }
}
