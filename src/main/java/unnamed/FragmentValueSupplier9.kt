/*
 * Supplies one of several values on demand, chosen by the case index fixed at construction: a
 * one-item list, a theme color, a precision, the result of running a function, a More menu
 * action's result, a view model factory or a social action view model. Each case casts target to
 * the type it needs, so a target of another type throws ClassCastException when invoked.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.moreMenu.MoreMenuAction
import com.zalnovik.learning.moreMenu.MoreMenuFragmentCompose

class FragmentValueSupplier9(
    target: Any?,
    caseIndex: Int
) : Function0<Any?> {
    @JvmField
    val caseIndex: Int = caseIndex
    @JvmField
    val target: Any? = target

    override fun invoke(): Any? {
        return when (this.caseIndex) {
            0 -> {
                // A null target still gives a one-element list holding null.
                listOf(this.target as ChoiceItem.FetcherFactory?)
            }
            1 -> {
                val f = this.target as CreateUpdateTaskTargetFragment
                // Uses the third of the theme's colors, falling back to color_primary when the
                // user has no theme or getThemeColors returns null.
                val theme = (f.viewModel.value as MainActivityViewModel).user.theme.target
                if (theme != null) {
                    val requireContext = f.requireContext()
                    theme.getThemeColors(requireContext)?.third
                        ?: f.requireContext().getColor(R.color.color_primary)
                } else f.requireContext().getColor(R.color.color_primary)
            }
            // Falls back to 2 when details() or its precision is null.
            2 -> {
                (this.target as GoalDetailsFragment).details()?.precision
                    ?: 2
            }
            // Runs the target function for its effect and discards its return value.
            3 -> {
                (this.target as Function0<*>).invoke()
                Unit
            }
            // The More menu's forget-me prompt (MoreMenuAction holds it).
            4 -> MoreMenuAction(this.target as MoreMenuFragmentCompose, MoreMenuAction.FORGET_ME).invoke()
            5 -> {
                (this.target as PartListFragment).viewModelFactory
            }
            else -> {
                // Every index other than 0 to 5 ends here.
                val unifiedCurriculumDetailFragment = this.target as UnifiedCurriculumDetailFragment
                // Outside multi nav the view model comes from the back stack entry of the
                // fragment's graph; inside it, the key joins the nav args key with the fragment's
                // hash code, so it differs between fragment instances.
                if (!unifiedCurriculumDetailFragment.isFromMultiNav()) {
                    Timber.i("Unified Detail socialActionViewModel isFromMultiNav is false")
                    val findNavController =
                        NavigationUtils.findNavController(unifiedCurriculumDetailFragment)
                    val backStackEntry =
                        findNavController.getBackStackEntry(unifiedCurriculumDetailFragment.getGraphId())
                    val viewModelFactory =
                        unifiedCurriculumDetailFragment.viewModelFactory
                    ViewModelProvider(backStackEntry, viewModelFactory).get(SocialActionViewModel::class)
                } else {
                    Timber.i("Unified Detail socialActionViewModel isFromMultiNav is true")
                    ViewModelUtils.getViewModel(
                        unifiedCurriculumDetailFragment,
                        unifiedCurriculumDetailFragment.viewModelFactory,
                        unifiedCurriculumDetailFragment.navArgs.value.key + unifiedCurriculumDetailFragment.hashCode()
                    ) as SocialActionViewModel
                }
            }
        }
    }
}
