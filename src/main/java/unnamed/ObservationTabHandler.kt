/*
 * Implements two unrelated callbacks over one host object, which each method casts to a different
 * type.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class ObservationTabHandler(
    private val host: Any
) : CallbackHost.CompleterAttacher,
    TabLayoutMediator.TabConfigurationStrategy {

    public override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A null binding throws UninitializedPropertyAccessException. The pager's adapter must be
        // a ViewPagerAdapterCommon, or the cast fails.
        val binding = (host as ObservationDetailsFragment).binding
            ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
        val adapter = binding.viewPager.adapter
        tab.text = (adapter as ViewPagerAdapterCommon).getPageTitle(position)
    }

    public override fun attachCompleter(completer: CallbackHost.CallbackCompleter): Any? {
        val session = host as CameraControlSession
        // The completer is wrapped in a ScheduledRunnable on the session's executor. The returned
        // string is a fixed value, not a result of that work.
        session.executor.execute(ScheduledRunnable(session, completer))
        return "updateSessionConfigAsync"
    }
}
