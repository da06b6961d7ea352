package unnamed

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment

class TopicDetailMenuCallback(
    private val topicDetailFragment: TopicDetailFragment
) : MenuHandler {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        val topicDetailFragment = topicDetailFragment
        val titleSource = topicDetailFragment.fragmentsLazy.value
        val navigateTitle = titleSource.getValue(topicDetailFragment.pagerLazy.value)
        // Clearing before inflating keeps repeated calls from duplicating the menu items.
        menu.clear()
        menuInflater.inflate(R.menu.menu_navigate_goals, menu)
        // Expects menu_navigate_goals to hold at least one item. The same item is fetched again
        // for the title.
        val menuItem = menu.getItem(0)
        val colorResource = topicDetailFragment.selectedTabColor.value
        ViewExtensions.tintMenuItem(colorResource, menuItem)
        // A blank title falls back to the goal string.
        val toNavigateText = navigateTitle.ifBlank { topicDetailFragment.getString(R.string.res_goal) }
        var spannableString = SpannableString(toNavigateText)
        val navigateSpan = ForegroundColorSpan(topicDetailFragment.selectedTabColor.value)
        // The span covers the whole title, so all of it is drawn in the selected tab colour.
        spannableString.setSpan(navigateSpan, 0, spannableString.length, 0)
        val navigateVisibilityItem = menu.getItem(0)
        navigateVisibilityItem.setTitle(spannableString)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.actionNavigateGoals) {
            val topicDetailFragment = topicDetailFragment
            if (FragmentExtensionsKt.checkNetworkOrToast(topicDetailFragment)) {
                NavigationUtils.findNavController(topicDetailFragment).navigateSafely(TopicDetailToCheckInGoalArgs(topicDetailFragment.getArgs().conversationId))
            }
            // The item counts as handled even when there is no network and no navigation happens.
            return true
        }
        return false
    }
}
