/*
 * Builds a value for one of three fragments on each call, chosen by an integer kind. Kind 0 gives
 * theme colours for a critical-skills fragment, kind 1 gives a TrainingViewModel for a goal filter
 * fragment, and any other kind gives a navigation id for a unified detail fragment. Each branch
 * casts the fragment, so a kind paired with the wrong fragment throws ClassCastException.
 */
package unnamed

import timber.log.Timber

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalMoreFilterFragment
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.skills.criticalSkills.CriticalSkillsFragment

class FragmentDefaultProvider(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    // The kind selects which value is built for the fragment.
    override fun invoke(): Any? = when (kind) {
        0 -> getTabValue()
        1 -> getDetailsViewModel()
        else -> getHomeIconId()
    }

    private fun getDetailsViewModel(): TrainingViewModel {
        val f = fragment as GoalMoreFilterFragment
        // Scoping the provider to the activity means every fragment of that activity gets the same
        // instance.
        return ViewModelProvider(f.requireActivity(), f.viewModelFactory)[TrainingViewModel::class.java]
    }

    private fun getHomeIconId(): Int {
        val f = fragment as UnifiedLoDetailFragment
        val homeIconId = if (f.isFromMultiNav) {
            Timber.v("Unified LO Detail multiNavParentGraphID isFromMultiNav is true")
            // Falls back to the detail graph id when arguments are null or lack the key.
            f.arguments?.getInt("multiNavParentGraphId", R.id.navUnifiedLoDetail) ?: R.id.navUnifiedLoDetail
        } else {
            Timber.v("Unified LO Detail multiNavParentGraphID isFromMultiNav is false")
            R.id.navUnifiedLoDetail
        }
        return homeIconId
    }

    private fun getTabValue(): Pair<Any?, Any?> {
        val f = fragment as CriticalSkillsFragment
        // Cached colours win; otherwise the first and third theme colours are paired.
        return ThemeColorCache.colors ?: run {
            val themeColorsTriple = getThemeColors(f.criticalSkillsViewModel.user.theme.target, f.requireContext())
            themeColorsTriple.first to themeColorsTriple.third
        }
    }
}
