/*
 * Deactivates the presenter, logs an MFA verification attempt event, then launches verifyMfaCode
 * with the input in the view model's scope.
 */
package unnamed

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class MfaVerificationAction(
    val presenter: Toggleable,
    val viewModel: LoginViewModel,
    val input: String?,
) : Function0<Unit> {

    override fun invoke() {
        presenter.setActive(false)
        val loginViewModel = viewModel
        // A null input throws here, after the presenter is already deactivated and before anything
        // is logged.
        val userInput = input!!
        val event = AnalyticsEvents.AmplitudeEventType.MFA_VERIFICATION_ATTEMPT
        loginViewModel.appAnalytics.logAmplitudeEvent(event)
        loginViewModel.viewModelScope.launch {
            loginViewModel.verifyMfaCode(userInput)
        }
    }
}
