package unnamed

import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PlaylistTabConfigurator(
    private val fragment: PlaylistDetailsModernFragment
) : TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Throws if binding is null or the pager adapter is not a CompetencyPagerAdapter. The tab gets
     * the page title for the same position.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Access binding fragment and get the title of source view pager from source adapter.
        tab.b(
            (fragment.binding!!.viewPager.adapter as CompetencyPagerAdapter)
                .getPageTitle(position)
        )
    }
}
