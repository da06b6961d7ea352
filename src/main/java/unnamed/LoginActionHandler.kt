package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.LoginType
import com.zalnovik.learning.models.User
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlin.text.isBlank

/**
 * Handles the actions of the e-sign dialog of an observation.
 */
class LoginActionHandler(
    private val fragment: ObservationDetailsFragment
) : (ActionType, String) -> Unit {
    
    /**
     * Dispatches an e-sign dialog action. input is the e-sign text for LOGIN, the entered results
     * for DO_NOT_SAVE and a URL for OPEN_WEB_VIEW. Other action types are ignored.
     */
    override fun invoke(actionType: ActionType, input: String) {
        fragment.run {
            when (actionType) {
                ActionType.LOGIN -> {
                    viewModel.run {
                        val biometricAvailable = loginDependencies.biometricUiUtil.isBiometricAvailable()
                        val user = loginDependencies.user
                        // Biometrics first, then the PIN, then credentials unless the user signs in with SSO or device registration
                        val authType = when {
                            biometricAvailable && user.shouldShowBiometric() -> AuthenticationType.BIOMETRIC
                            !user.pinInfo.pin.isBlank() && !user.pinInfo.hasCancelledPIN -> AuthenticationType.PIN
                            // A user counts as SSO if either the login type or the login method
                            // says so. Device registration resolves to NONE, which shows no
                            // dialog.
                            user.loginType != LoginType.SSO.value && user.loginMethod != LoginConfig.LoginMethod.SSO ->
                                if (user.loginMethod != LoginConfig.LoginMethod.DEVICE_REGISTRATION) AuthenticationType.CREDENTIALS else AuthenticationType.NONE
                            else -> AuthenticationType.SSO
                        }
                        // PIN users get the selection dialog and credential users the list dialog.
                        // Both dialogs carry the e-sign text, the manager approval flag and the
                        // pages of the current pager selection.
                        when (authType) {
                            AuthenticationType.PIN -> {
                                this.dialogLauncher.showSelection(
                                    context = requireContext(),
                                    eSignText = input,
                                    isManagerApprovalRequired = uiState.value.observation?.isManagerApprovalRequired == true,
                                    pages = pagerSelection().first,
                                    callback = ESignAuthenticationHandler(fragment = this@run.let { this@LoginActionHandler.fragment })
                                )
                            }
                            AuthenticationType.CREDENTIALS -> {
                                this.dialogLauncher.showList(
                                    context = requireContext(),
                                    eSignText = input,
                                    isManagerApprovalRequired = uiState.value.observation?.isManagerApprovalRequired == true,
                                    pages = pagerSelection().first,
                                    eSignCallback = ESignAuthenticationHandler2(fragment = this@run.let { this@LoginActionHandler.fragment })
                                )
                            }
                            AuthenticationType.BIOMETRIC -> {
                                val authenticationCallback: (AuthResult, User) -> Unit = BiometricResultHandler(fragment = this@LoginActionHandler.fragment, eSignText = input)
                                val biometricUiUtil = loginDependencies.biometricUiUtil
                                // Availability is checked again when this branch runs. If it no
                                // longer holds, the callback receives AuthResult.Unavailable
                                // instead of a prompt being shown.
                                val canUseBiometric = biometricUiUtil.isBiometricAvailable()
                                val biometricUser = loginDependencies.user
                                if (canUseBiometric && biometricUser.shouldShowBiometric()) {
                                    BiometricAuthenticator(
                                        this@LoginActionHandler.fragment,
                                        biometricUser,
                                        biometricUiUtil,
                                        authenticationCallback
                                    ).authenticate()
                                } else {
                                    authenticationCallback(AuthResult.Unavailable, biometricUser)
                                }
                            }
                            AuthenticationType.SSO -> {
                                // SSO needs the network. When offline, an error dialog is shown
                                // and no sign-in is started.
                                if (networkUtilWrapper.isNetworkAvailable()) {
                                    this@run.let {
                                        // This runs in the fragment's lifecycle scope, so the SSO
                                        // flow is cancelled when the fragment is destroyed.
                                        lifecycleScope.launch {
                                            SsoAuthCoroutine(
                                                fragment = this@LoginActionHandler.fragment,
                                                input = input
                                            ).run()
                                        }
                                    }
                                } else {
                                    this@run.let {
                                        // Without an attached context the offline message is
                                        // dropped rather than shown.
                                        this@LoginActionHandler.fragment.context?.let {
                                            dialogLauncher.showMessage(
                                                context = it,
                                                title = R.string.error,
                                                message = R.string.string_e_sign_sso_auth_offline_error,
                                                okButtonResId = R.string.alert_ok,
                                                callListener = true
                                            )
                                        }
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }

                }
                // Submits the entered results with a toast and keeps the screen open.
                ActionType.DO_NOT_SAVE -> viewModel.submitObservation(resultsEntered = input, showToast = true, exit = false)
                ActionType.OPEN_WEB_VIEW -> {
                    openWebView(url = input)
                }
                else -> Unit
            }
        }
    }
}
