/*
 * Returns a value chosen by index. Target is cast to the type that index expects, so a mismatched
 * pair throws ClassCastException. Index 0 resolves a carousel item value, 1 reads a goal comments
 * flag, and 2 reads the check-in localization. Any other index yields the CardDetailViewModel for
 * a UnifiedDetailTabFragment.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.models.goals.GoalPreferenceResponse

class ValueSupplier(private val target: Any, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> (target as CarouselItemState).resolveValue()
        // A null anywhere in this chain yields false.
        1 -> (target as GoalDetailsFragment).goalPreferenceData()?.localizations?.comments?.included ?: false
        2 -> (target as CheckInsViewModel).repository.localCheckInsLocalization
        else -> {
            val fragment = target as UnifiedDetailTabFragment
            val isFromMultiNav = fragment.isFromMultiNav.value
            // Outside multi-nav, the view model is scoped to the navUnifiedDetailIntermediate
            // back-stack entry; otherwise it is scoped to the parent fragment. Either way, it is
            // shared with that owner.
            if (!isFromMultiNav) {
                Logcat.verbose("Unified Detail TAB lxpDetailViewModel isFromMultiNav is false")
                ViewModelProvider(
                    NavigationUtils.findNavController(fragment).getBackStackEntry(R.id.navUnifiedDetailIntermediate),
                    fragment.viewModelFactory
                )[CardDetailViewModel::class.java]
            } else {
                Logcat.verbose("Unified Detail TAB lxpDetailViewModel isFromMultiNav is true")
                ViewModelProvider(
                    fragment.requireParentFragment(),
                    fragment.viewModelFactory
                )[CardDetailViewModel::class.java]
            }
        }
    }
}
