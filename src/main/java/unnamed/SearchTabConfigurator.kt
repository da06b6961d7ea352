/*
 * Labels each tab from the page title at the same position, read from the fragment's view pager
 * adapter when TabLayoutMediator configures the tab.
 */
package unnamed

import com.zalnovik.learning.search.modern.SearchModernFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class SearchTabConfigurator(private val fragment: SearchModernFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The adapter must be a TabPagerAdapter.
        val pagerAdapter = fragment.viewPager.adapter
        // A different adapter type makes this cast throw ClassCastException.
        tab.setText((pagerAdapter as TabPagerAdapter).getPageTitle(position))
    }
}
