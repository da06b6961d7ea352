/*
 * Supplies one of two values to a caller, chosen by kind. Kind 0 returns the injected factory of a
 * CriticalSkillsFragment. Any other kind treats the fragment as a UnifiedLoDetailFragment and
 * returns a navigation graph id.
 */
package unnamed

import timber.log.Timber

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.skills.criticalSkills.CriticalSkillsFragment

class FactoryOrGraphIdProvider(
    private val fragment: Fragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (fragment as CriticalSkillsFragment).injectedFactory
            else -> {
                val f = fragment as UnifiedLoDetailFragment
                // The graphId argument is read only when arriving from multi-navigation. Missing
                // arguments or a missing key fall back to the default detail graph.
                if (f.isFromMultiNav) {
                    Timber.v("Unified LO Detail graphId isFromMultiNav is true = SmartCardNavigationFragment")
                    f.arguments?.getInt("graphId", R.id.navUnifiedLoDetail) ?: R.id.navUnifiedLoDetail
                } else {
                    Timber.v("Unified LO Detail graphId isFromMultiNav is false")
                    R.id.navUnifiedLoDetail
                }
            }
        }
    }
}
