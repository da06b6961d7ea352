/*
 * Defers one of four fixed actions on a captured target, chosen by caseIndex. The cast at each
 * branch throws ClassCastException if the target does not match its index.
 */
package unnamed

import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.observationChecklist.ObservationChecklistParentFragment
import com.zalnovik.learning.observationChecklist.myChecklist.authentication.ESignSsoLoginFragment

class DelegatingSupplier(
    private val target: Any,
    private val caseIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                (target as AppNavigator).navigateToDeepLink(false)
                Unit
            }

            1 -> {
                (target as ESignSsoLoginFragment).viewModelFactory
            }

            2 -> {
                val fragment = target as ObservationChecklistParentFragment
                // Case 2 yields null when no theme target is set. Otherwise it resolves colours
                // against the fragment's context, so the fragment must be attached.
                fragment.viewModel.value.prefs.theme.target?.let {
                    it.getThemeColors(fragment.requireContext())
                }
            }

            else -> {
                (target as CheckInsViewModel).repository.getLocalCheckInsLocalization()
            }
        }
    }
}
