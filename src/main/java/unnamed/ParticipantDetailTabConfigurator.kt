/*
 * Gives each tab its label, taken from the participant detail fragment's pager adapter, when a tab
 * layout mediator builds the tabs.
 */
package unnamed

import com.zalnovik.learning.checkIns.participantDetail.ParticipantDetailFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ParticipantDetailTabConfigurator(private val fragment: ParticipantDetailFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Throws if the fragment's binding is null or its pager adapter is not a TabPagerAdapter.
        val pagerAdapter = fragment.binding!!.viewPager.adapter as TabPagerAdapter
        tab.text = pagerAdapter.getPageTitle(position)
    }
}
