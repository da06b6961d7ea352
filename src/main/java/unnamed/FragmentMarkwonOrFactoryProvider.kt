/*
 * Returns, on each invoke, a value chosen by type. A type of 0 builds a new text renderer for a
 * FollowUpsDashboardFragment's activity with ImagePlugin and a ContentPlugin. Any other type
 * returns a SaveForLaterListFragment's viewModelFactory. A fragment of the wrong class for its
 * type throws ClassCastException.
 */
package unnamed

import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsDashboardFragment
import com.zalnovik.learning.transcript.SaveForLaterListFragment

class FragmentMarkwonOrFactoryProvider(val fragment: androidx.fragment.app.f, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> {
            val markwon = TextRendererBase.create((fragment as FollowUpsDashboardFragment).requireActivity())
            markwon.usePlugins(listOf<RendererPlugin>(ImagePlugin(), ContentPlugin().apply {
                register(2, UnderlineSpanProvider())
            }))
            markwon.build()
        }
        else -> (fragment as SaveForLaterListFragment).viewModelFactory
    }
}
