/*
 * Tab configuration for TabLayoutMediator that labels each tab with the adapter's title for that
 * position.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class GoalDetailsTabTitleConfigurator(
    val titleProvider: TabPagerAdapter
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(titleProvider.getTitle(position))
    }
}
