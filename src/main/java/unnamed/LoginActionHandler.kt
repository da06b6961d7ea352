/*
 * Turns an e-sign dialog action into the next step on the observation details fragment. For NEXT
 * it picks one authentication route from the user's state. It then shows a PIN or credentials
 * dialog, starts a biometric prompt, or launches an SSO flow, and each of these gets a handler
 * bound to the same fragment and, where passed, the e-sign text. SUBMIT submits the observation
 * directly, and READ_MORE opens the input in a web view.
 */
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
) : (DialogActionType, String) -> Unit {
    
    /**
     * Dispatches an e-sign dialog action (ESignatureShowListener): input is the e-sign text for NEXT
     * (the signature needs the user's authentication) and for SUBMIT (it needs none), and the message to open in the
     * web page for READ_MORE. Other action types are ignored.
     */
    override fun invoke(actionType: DialogActionType, input: String) {
        // Running inside fragment and viewModel lets the body reach their members, such as
        // viewModel, systemMessageUtil and requireContext, without qualifiers.
        fragment.run {
            when (actionType) {
                DialogActionType.NEXT -> {
                    viewModel.run {
                        val biometricAvailable = eSignAuthenticationUtil.biometricUiUtil.isBiometricAvailable()
                        val user = eSignAuthenticationUtil.user
                        // Biometrics first, then the PIN, then credentials unless the user signs in with SSO or device registration
                        val authType = when {
                            // The conditions are checked in order, so a user who could use both
                            // biometrics and a PIN gets BIOMETRIC. A blank PIN, or one the user
                            // cancelled, falls through to the login checks.
                            biometricAvailable && user.shouldShowBiometric() -> AuthenticationType.BIOMETRIC
                            !user.pinInfo.pin.isBlank() && !user.pinInfo.hasCancelledPIN -> AuthenticationType.PIN
                            // Example: a user with no usable biometric or PIN, a loginType other
                            // than SSO and loginMethod DEVICE_REGISTRATION gets NONE. NONE reaches
                            // the empty else branch below, so NEXT then does nothing.
                            user.loginType != LoginType.SSO.value && user.loginMethod != AmplitudeEventTracker.LoginMethodType.SSO ->
                                if (user.loginMethod != AmplitudeEventTracker.LoginMethodType.DEVICE_REGISTRATION) AuthenticationType.CREDENTIALS else AuthenticationType.NONE
                            else -> AuthenticationType.SSO
                        }
                        when (authType) {
                            AuthenticationType.PIN -> {
                                // The approval flag is false when the observation is null. The
                                // first theme colour styles the dialog.
                                systemMessageUtil.showSelection(
                                    requireContext(),
                                    input,
                                    uiState.value.observation?.isManagerApprovalRequired == true,
                                    themeColorPair.first,
                                    ESignAuthenticationHandler(fragment = this@LoginActionHandler.fragment)
                                )
                            }
                            AuthenticationType.CREDENTIALS -> {
                                systemMessageUtil.showList(
                                    requireContext(),
                                    input,
                                    uiState.value.observation?.isManagerApprovalRequired == true,
                                    themeColorPair.first,
                                    ESignCredentialsAuthenticationHandler(fragment = this@LoginActionHandler.fragment)
                                )
                            }
                            AuthenticationType.BIOMETRIC -> {
                                // The handler gets the e-sign text up front. Both a real prompt
                                // result and the fallback error below reach it together with the
                                // user.
                                val authenticationCallback: (BiometricAuthResult, User) -> Unit = BiometricResultHandler(fragment = this@LoginActionHandler.fragment, eSignText = input)
                                val biometricUiUtil = eSignAuthenticationUtil.biometricUiUtil
                                // Availability is checked again when this branch runs. If it no
                                // longer holds, the callback receives an error instead of a
                                // prompt being shown.
                                val canUseBiometric = biometricUiUtil.isBiometricAvailable()
                                val biometricUser = eSignAuthenticationUtil.user
                                if (canUseBiometric && biometricUser.shouldShowBiometric()) {
                                    BiometricAuthenticator(
                                        this@LoginActionHandler.fragment,
                                        biometricUser,
                                        biometricUiUtil,
                                        authenticationCallback
                                    ).authenticate()
                                } else {
                                    // Error code 1 with the no-hardware message goes through the
                                    // same callback as a prompt result would.
                                    authenticationCallback(BiometricAuthResult.Error(1, getString(R.string.biometric_prompt_no_hardware)), biometricUser)
                                }
                            }
                            AuthenticationType.SSO -> {
                                // SSO needs the network; offline, an error dialog is shown and no
                                // flow starts.
                                if (networkUtilWrapper.isNetworkAvailable()) {
                                    this@run.let {
                                        // The flow is launched in the fragment's lifecycleScope,
                                        // so it is cancelled when the fragment's lifecycle is
                                        // destroyed.
                                        lifecycleScope.launch {
                                            SsoAuthCoroutine(
                                                fragment = this@LoginActionHandler.fragment,
                                                input = input
                                            ).run()
                                        }
                                    }
                                } else {
                                    this@run.let {
                                        // context is null once the fragment is detached, and then
                                        // no dialog is shown.
                                        this@LoginActionHandler.fragment.context?.let {
                                            systemMessageUtil.showProgress(
                                                it,
                                                R.string.error,
                                                R.string.string_e_sign_sso_auth_offline_error,
                                                R.string.alert_ok,
                                                true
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
                // No authentication asked: the observation is submitted signed with the e-sign text.
                DialogActionType.SUBMIT -> viewModel.submitObservation(eSignature = input, isOnline = true, shouldSubmitApproval = false)
                // The message asked for in full (input): opened in the in-app web page.
                DialogActionType.READ_MORE -> {
                    // The input is passed as the url of the in-app web view.
                    openWebView(url = input)
                }
                else -> Unit
            }
        }
    }
}
