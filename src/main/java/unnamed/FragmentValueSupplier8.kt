/*
 * Builds a fresh value on each invoke from a fragment or holder, chosen by the integer kind: a
 * one-item list, a theme color, a goal preference entry, the result of a log-out action, a
 * view-model factory, or a CardDetailViewModel. The source is cast to the type that the kind
 * expects, so a mismatched source and kind throws ClassCastException. Nothing is cached between
 * calls.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.moreMenu.MoreMenuAction
import com.zalnovik.learning.moreMenu.MoreMenuFragmentCompose

// Supplies a fragment-scoped value; [kind] selects which one is produced from [source].
class FragmentValueSupplier8(private val source: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // The cast fails with ClassCastException unless source is a Pair, and the result is a
            // one-element list.
            0 -> listOf(source as Pair<*, *>)
            1 -> {
                val fragment = source as CreateUpdateTaskTargetFragment
                val selectedTheme = fragment.mainActivityViewModelLazy.value.user.theme.target
                if (selectedTheme != null) {
                    // Uses the first color of the theme pair, and falls back to color_primary when
                    // getThemeColors returns null.
                    getThemeColors(selectedTheme, fragment.requireContext())?.first ?: fragment.requireContext().getColor(R.color.color_primary)
                } else {
                    fragment.requireContext().getColor(R.color.color_primary)
                }
            }
            // A null response or list, or an empty list, yields null.
            2 -> (source as GoalDetailsFragment).mainActivityViewModel.goalPreferenceResponse?.list?.firstOrNull()
            // The More menu's log-out (MoreMenuAction holds it).
            3 -> MoreMenuAction(source as MoreMenuFragmentCompose, MoreMenuAction.LOG_OUT).invoke()
            4 -> (source as ViewModelFactoryHolder).viewModelFactory
            else -> {
                // Reached for every kind other than 0 to 4.
                val fragment = source as UnifiedCurriculumDetailFragment
                if (!fragment.isFromMultiNav) {
                    Logger3.logger.verbose("Unified Detail lxpDetailViewModel isFromMultiNav is false")
                    // Scopes the view model to the intermediate destination's back-stack entry,
                    // and the navigation library throws if that destination is not on the back
                    // stack.
                    val target = fragment.findNavController().getBackStackEntry(R.id.navUnifiedDetailIntermediate)
                    val factory = fragment.viewModelFactory
                    ViewModelProvider(target, factory)[CardDetailViewModel::class.java]
                } else {
                    Logger3.logger.verbose("Unified Detail lxpDetailViewModel isFromMultiNav is true")
                    val factory = fragment.viewModelFactory
                    val viewModel = ViewModelProvider(fragment, factory)[CardDetailViewModel::class.java]
                    // Only this fragment-scoped branch initializes the view model with the
                    // argument key.
                    viewModel.initialize(fragment.argsLazy.value.key)
                    viewModel
                }
            }
        }
}
