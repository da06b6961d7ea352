/*
 * Serves two roles through one untyped target: as a factory it builds an EventAnalyticsService
 * from a dependency scope, and as a tab strategy it titles tabs from the pager adapter. Each role
 * casts target to a different type, so one instance fits only the role whose cast succeeds.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.ilt.EventDetailsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.concurrent.Executor

class EventDetailsTabConfigurator(val target: Any) : ViewModelFactory2,
    TabLayoutMediator.TabConfigurationStrategy {
    /**
     * target must be a QualifiedKey bound to an Executor, or the cast throws ClassCastException.
     */
    override fun createComponent(scope: DependencyScope): EventAnalyticsService {
        return EventAnalyticsService(
            scope.get(Context::class.java),
            scope.get(AppComponentInfo::class.java).get(),
            scope.getSet(QualifiedKey.qualified(BlockingExecutorMarker::class.java)),
            scope.getProvider(ProviderType::class.java),
            scope.get(target as QualifiedKey) as Executor
        )
    }
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // target must be an EventDetailsFragment whose pager adapter is a TabPagerAdapter.
        val adapter = (target as EventDetailsFragment).binding.viewPager.adapter
        val customAdapter = adapter as TabPagerAdapter
        tab.text = customAdapter.getTabTitle(position)
    }
}
