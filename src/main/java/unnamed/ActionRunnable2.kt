/*
 * Runs one of two deferred actions chosen by kind: 0 removes an output config from the shared
 * session set, and any other value resets a search fragment's view pager and tabs to the first
 * page.
 */
package unnamed

import com.zalnovik.learning.search.modern.SearchModernFragment
import com.google.android.material.tabs.TabLayout

class ActionRunnable2(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                SessionState2.activeOutputs.remove(target as OutputConfig)
            }
            else -> {
                val searchModernFragment = target as SearchModernFragment
                // Skips the reset when the fragment is not active, since binding is dereferenced
                // with !! below; a target of the wrong type throws ClassCastException before this
                // check.
                if (FragmentExtensionsKt.isFragmentActive(searchModernFragment)) {
                    val binding = searchModernFragment.binding!!
                    binding.viewPager.setCurrentItem(0)
                    val tabLayout: TabLayout = searchModernFragment.binding!!.tabLayout
                    tabLayout.m(
                        searchModernFragment.binding!!.tabLayout.i(0),
                        true
                    )
                }
            }
        }
    }
}
