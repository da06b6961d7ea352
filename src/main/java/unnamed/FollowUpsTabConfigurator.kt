/*
 * Serves two roles over one untyped source. As a Transformer, apply maps the input list through
 * the source, which must then be a function. As a tab strategy, it titles each tab from the view
 * pager adapter of the source fragment.
 */
package unnamed

import com.zalnovik.learning.checkIns.meetingDetail.followUps.FollowUpsMeetingDetailFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FollowUpsTabConfigurator(
    val source: Any?
) :
    Transformer, TabLayoutMediator.TabConfigurationStrategy {

    override fun apply(input: Any?): Any? {
        val function = source as Function1<*, *>
        return ListFunctions.applyToList(input as List<*>, function)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Throws if the source is not that fragment or its binding is null.
        val binding = (source as FollowUpsMeetingDetailFragment).binding!!
        val adapter = binding.viewPager.adapter
        tab.b((adapter as ViewPagerAdapterCommon).getTabTitle(position))
    }
}
