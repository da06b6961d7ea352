/*
 * Labels each tab with the pager adapter's title for that tab's position.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class TabConfigurator2(private val fragment: UnifiedEventDetailFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Throws when the adapter is null or is not a ViewPagerAdapterCommon.
        fragment.binding
            .pagerRecyclerView.adapter
            .let { it as ViewPagerAdapterCommon }
            .getTitle(position).also { tab.setText(it) }
    }
}
