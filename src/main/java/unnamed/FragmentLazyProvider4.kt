/*
 * Returns a different value depending on kind, and source must be the matching type for that kind.
 * Kind 0 reports whether the goal has included targets, 1 gives the search fragment's view model
 * factory, 2 builds lazy navigation arguments for the full-screen video fragment, 3 sets a boolean
 * state to true, and any other kind returns the map's size.
 */
package unnamed

import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.lxp.channel.list.LXPChannelSearchFragment
import com.zalnovik.learning.lxp.videoPlayer.fragment.LxpVideoFullScreenFragment

class FragmentLazyProvider4(private val source: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val goalData = (source as AlignGoalFragment).getGoalData()
            // False when the goal data or any link in the chain is null.
            goalData != null && goalData.localizations?.targets?.included == true
        }
        1 -> (source as LXPChannelSearchFragment).viewModelFactory
        2 -> LazyNavArgs(
            VideoFullScreenFragmentArgs::class,
            LxpVideoFullScreenFragment.FragmentArgumentsGetter(source as LxpVideoFullScreenFragment)
        )
        3 -> { (source as MutableState3<Boolean>).value = true; Unit }
        else -> (source as LinkedHashMap<*, *>).size
    }
}
