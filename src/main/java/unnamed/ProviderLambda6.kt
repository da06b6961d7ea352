/*
 * Two lambdas in one class, chosen by kind. Kind 0 returns the search fragment's viewModelFactory.
 * Any other kind resets an MFA alert state to NONE and returns Unit.
 */
package unnamed

import com.zalnovik.learning.lxp.lxpSearch.LXPGlobalSearchFragment
import com.zalnovik.learning.models.mfa.MFAAlertType

class ProviderLambda6(
    private val source: Any,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                source as LXPGlobalSearchFragment
                return source.viewModelFactory
            }
        }

        source as androidx.compose.runtime.MutableState<MFAAlertType>
        val empty: MFAAlertType = MFAAlertType.NONE

        source.value = empty

        return Unit
    }
}
