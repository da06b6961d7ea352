/*
 * Bundles several unrelated actions behind one no-argument function object, where the kind given
 * at construction picks the branch run by invoke. Each branch casts target to the type it expects,
 * so a kind paired with the wrong target throws ClassCastException when invoked. Results differ by
 * branch: an Int, a Boolean, Unit or a view model, which is why the return type is Any.
 */
package unnamed

import timber.log.Timber

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.lxp.quiz.LxpQuizDetailFragment
import com.zalnovik.learning.moreMenu.MoreMenuFragmentCompose

// Runs one of several small actions on the captured target; kind selects which one
class ActionRunner(val target: Any, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 returns the list's element count as an Int.
            0 -> (target as List<*>).size
            1 -> {
                val fragment = target as CreateUpdateTaskTargetFragment
                // Kind 1 reads the args' taskTarget first, and the result is true only when its
                // type equals "target". Otherwise it falls back to the goal preference's
                // localization targets, true only when they exist and are not read-only for the
                // args' source type. With neither present the result is false.
                if (fragment.getTaskTargetArgs().taskTarget != null) {
                    fragment.getTaskTargetArgs().taskTarget?.type == "target"
                } else if (fragment.getGoalPreference()?.localizations?.targets != null) {
                    val targets = fragment.getGoalPreference()?.localizations?.targets
                    // The null check repeats because getGoalPreference() is called a second time,
                    // so the earlier check cannot smart-cast this value.
                    targets != null && !targets.isReadOnlyForSourceType(fragment.getTaskTargetArgs().sourceType)
                } else {
                    false
                }
            }
            2 -> {
                Timber.v("onSubmitSuccess triggered")
                val fragment = target as LxpQuizDetailFragment
                // The empty Bundle is posted only when the fragment still has an activity. When
                // activity is null the call is skipped without an error.
                fragment.activity?.supportFragmentManager
                    ?.setFragmentResult("LXP_CARD_DETAIL_REFRESH_TRIGGER", Bundle())
                NavigationUtils.findNavController(fragment).s()
                Unit
            }
            3 -> {
                val fragment = target as MoreMenuFragmentCompose
                // requireActivity throws if the fragment is detached. Scoping the provider to the
                // activity returns the same MainActivityViewModel to every caller using that
                // activity as owner.
                val activity = fragment.requireActivity()
                ViewModelProvider(activity, fragment.viewModelFactory)[MainActivityViewModel::class.java]
            }
            else -> {
                (target as MutableState3).value = true
                Unit
            }
        }
    }
}
