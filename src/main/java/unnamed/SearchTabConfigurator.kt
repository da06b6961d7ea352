package unnamed

import com.zalnovik.learning.search.modern.SearchModernFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class SearchTabConfigurator(private val fragment: SearchModernFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Throws if binding is null, and the adapter must be a ViewPagerAdapterCommon.
        val pagerAdapter = fragment.binding!!.viewPager.adapter
        tab.setText((pagerAdapter as ViewPagerAdapterCommon).getPageTitle(position))
    }
}
