/*
 * Supplies each tab's text for the playlist fragment's TabLayoutMediator by asking the view
 * pager's adapter for the title at that position.
 */
package unnamed

import com.zalnovik.learning.playlist.PlaylistModernFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PlaylistTabConfigurator2(private val thisFagment: PlaylistModernFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Binding and adapter must be set when tabs are configured, and the adapter must be a
        // ViewPagerAdapterCommon, or this throws.
        val pager = thisFagment.binding!!.viewPager
        tab.text = (pager.adapter!! as ViewPagerAdapterCommon).getTabTitle(position)
    }
}
