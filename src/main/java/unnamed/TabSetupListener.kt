/*
 * Supplies each tab's title from the curriculum fragment's pager adapter, and stores a callback
 * completer on the same host object.
 */
package unnamed

import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabSetupListener(
    private val getApi: Any
) : TabLayoutMediator.TabConfigurationStrategy,
    CallbackHost.CompleterAttacher {
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // Throws ClassCastException unless the host is that fragment and its pager adapter is a
        // ViewPagerAdapterCommon.
        val adapter = (getApi as CurriculumDetailsModernFragment).binding.viewPager.getAdapter() as ViewPagerAdapterCommon
        tab.b(adapter.getTabTitle(i))
    }

    override fun attach(callbackCompleter: CallbackHost.CallbackCompleter): Any {
        (getApi as CaptureState).completer = callbackCompleter
        return "RequestCompleteFuture"
    }
}
