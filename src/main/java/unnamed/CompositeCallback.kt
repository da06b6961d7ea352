/*
 * Serves three unrelated callback roles from one object, casting the stored target to the type
 * each role needs, so a target of another type makes that method throw ClassCastException. invoke
 * forwards a checked change, attachCompleter stores a completer under the target's lock and
 * returns a label, and onConfigureTab titles each tab from the pager adapter.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class CompositeCallback(
    private val target: Any,
) : CallbackHost.CompleterAttacher, Columns, TabLayoutMediator.TabConfigurationStrategy {
    override fun invoke(image: Any) {
        (image as ImagePickerSession).onCheckedChange(target as CheckedChangeTarget)
    }

    override fun attachCompleter(completer: CallbackHost.CallbackCompleter): Any {
        val self = target as OutputConfig
        // The completer is written while holding the target's lock, so code reading it under the
        // same lock sees the new value.
        synchronized(self.lock) {
            self.completer = completer
        }
        return "DeferrableSurface-termination($self)"
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val binding = (target as UnifiedCurriculumDetailFragment).binding
        val adapter = binding.pager.adapter
        val titleResolver = adapter as ViewPagerAdapterCommon
        tab.setText(titleResolver.getPageTitle(position))
    }
}
