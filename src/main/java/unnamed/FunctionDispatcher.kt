/*
 * One Function0 whose integer type picks both the cast applied to target and the action. Type 0
 * reads a nested preference flag, 1 runs a wrapped function, 2 builds a per-user key string, and
 * any other value fetches a view model from a navigation back stack entry.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment

class FunctionDispatcher(private val target: Any?, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            // The safe calls make any null link in the chain yield false, so the result is true
            // only when included is exactly true.
            0 -> ((this.target as GoalDetailsFragment).goalPreferenceData())?.localizations?.tasks?.included == true
            1 -> {
                (this.target as Function0<*>).invoke()
                Unit
            }
            // Example: user id 7 with portalString "eu" gives "WAS_CHECKINS_LAUNCHED_7_eu".
            2 -> "WAS_CHECKINS_LAUNCHED_${((this.target as LxpDetailViewModel).user.id)}_${((this.target as LxpDetailViewModel).user.portalString)}"
            else -> {
                (this.target as UnifiedCurriculumDetailFragment).let {
                    // Using the nav graph's back stack entry as the ViewModelStore scopes
                    // SmartCardPagerViewModel to that graph, so every destination in the graph
                    // shares one instance.
                    val entry =
                        NavigationUtils.findNavController(it).getBackStackEntry(it.navGraphIdLazy.value.toInt())
                    val vmFactory = it.viewModelFactory
                    val store = entry.viewModelStore
                    val extras = entry.defaultViewModelCreationExtras
                    ViewModelProvider(
                        store,
                        vmFactory,
                        extras
                    )[SmartCardPagerViewModel::class]
                }
            }
        }
    }
}
