/*
 * Runs the multi-factor step of sign-in as a Compose screen inside a fragment. onAttach injects
 * the factory, registers the storage-permission launcher and reads the activity's authentication
 * state; it starts the shared view model with the waiting user, or shows a toast and pops back.
 * The composables collect mfaState, authResult and sessionResult. They pick the registration or
 * verification handler from deviceRegistered, and each handler turns a result into a remembered
 * alert type, then nulls the view model's result so it is handled once. Dialogs lead back to the
 * credentials screen, and a verified code sets the Authenticated state.
 */
package com.zalnovik.learning.login.mfa

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.mfa.MFAAlertType
import com.zalnovik.learning.models.mfa.MFAResultCodes
import javax.inject.Inject
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.AppAnalytics.AmplitudeEventType as AnalyticsEvent
import unnamed.Base64ImageCallback
import unnamed.ConfirmationDialog
import unnamed.LoginMfaPermissionRequester
import unnamed.LoginViewModel
import unnamed.LoginActivityViewModel
import unnamed.LoginViewModelFactory
import unnamed.MfaContent
import unnamed.MfaRegisterActionModel
import unnamed.MfaTopBar
import unnamed.MfaVerifyActionModel
import unnamed.QrCodeImageSaver
import unnamed.Resource
import unnamed.ResultStatus
import unnamed.showToast

class LoginMFAFragment : Fragment() {

    /**
     * Set by the injection in onAttach; both activityViewModels delegates read it lazily, so
     * neither view model may be touched before that call.
     */
    @Inject
    lateinit var viewModelFactory: LoginViewModelFactory

    /**
     * Kept by the activity: the factory hands out one instance, which a fragment's store would clear (and with it
     * its coroutine scope) when the screen is left, e.g. after registering the authenticator.
     */
    val viewModel: LoginViewModel by activityViewModels { viewModelFactory }

    /** The login activity's view model: it holds the authentication state the MFA step continues. */
    private val authNavigator: LoginActivityViewModel by activityViewModels { viewModelFactory }
    /**
     * Registered in onAttach because registerForActivityResult must be called before the fragment
     * reaches its started state; its answer goes straight to saveQrCodeToDownloads.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Built with a permission requester that shares the launcher above, so a storage request it
     * starts comes back through saveQrCodeToDownloads.
     */
    lateinit var base64ImageDownloader: QrCodeImageSaver

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must precede the next statements: building the saver reads authNavigator, whose lazy
        // creation needs viewModelFactory.
        LearningApp.component?.inject(this)
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                saveQrCodeToDownloads(isGranted)
            }
        base64ImageDownloader = QrCodeImageSaver(
            requireActivity(),
            LoginMfaPermissionRequester(
                requireActivity(),
                this,
                authNavigator.systemMessageUtil,
                requestPermissionLauncher
            )
        )
        // The user the credentials sign-in left waiting for MFA, with the portal's MFA step.
        val state = authNavigator.authenticationState.value
        // The safe cast yields null for any other state, and the user may carry no MFA model.
        val mfa = (state as? AuthenticationState.UnauthenticatedMFA)?.user?.mfaModel
        // Both checks are needed: an UnauthenticatedMFA state whose mfaModel is null takes the
        // toast-and-pop branch just like an Authenticated state.
        if (state is AuthenticationState.UnauthenticatedMFA && mfa != null) {
            // Hands the waiting user and its MFA model to the activity-scoped view model, which
            // the composables below read from.
            viewModel.start(state.user, mfa)
        } else {
            requireContext().showToast(R.string.login_something_went_wrong)
            findNavController().popBackStack()
        }
    }

    /** Storage permission answer (below Android 10) for saving the QR code. */
    fun onPermissionResult(granted: Boolean) = saveQrCodeToDownloads(granted)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view leaves the window rather than when the
            // fragment's view lifecycle ends.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                // Overrides the default color scheme with the app's primary colors and white
                // surfaces for all MFA content.
                MaterialTheme(
                    colorScheme = MaterialTheme.colorScheme.copy(
                        primary = colorResource(R.color.color_primary),
                        onPrimary = Color.White,
                        secondary = colorResource(R.color.color_primary_dark),
                        surface = Color.White,
                        surfaceVariant = Color.White,
                        onSurfaceVariant = Color.Black,
                    ),
                ) {
                    LoginMfaFragmentContent()
                }
            }
        }
    }

    /**
     * A refusal does nothing, and a grant does nothing while mfaState or its qrImageDataUri is
     * null.
     */
    fun saveQrCodeToDownloads(saveDownloadImage: Boolean) {
        if (saveDownloadImage) {
            viewModel.mfaState.value?.qrImageDataUri?.let { qrCodeString ->
                base64ImageDownloader.saveQrCodeToDevice(qrCodeString)
            }
        }
    }

    /**
     * Sets the flag on the entry beneath this one; with no previous entry the flag is skipped but
     * the pop below still runs.
     */
    fun navigateBackToCredentials() {
        // Tells the credentials screen to clear the entered password
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "FORCE_CLEAR_PASSWORD",
            true
        )
        // Pops back to the credentials destination while keeping it, so the flag set above is read
        // by that screen.
        findNavController().popBackStack(R.id.loginCredentialsFragment, inclusive = false)
    }


    @Composable
    fun LoginMfaFragmentContent() {
        val mfaState by viewModel.mfaState.collectAsState()
        // deviceRegistered must be exactly false: with mfaState present and deviceRegistered null
        // or true, the verification handler is used.
        val isRegisterContent =
            mfaState != null && mfaState?.deviceRegistered == false
        // Result flows for registering and verifying; each handler sets its flow back to null once
        // it has acted on a result.
        val register by viewModel.authResult.collectAsState()
        val verify by viewModel.sessionResult.collectAsState()
        val snackbarHostState = remember {
            SnackbarHostState()
        }

        var showLeavePageDialog by remember { mutableStateOf(false) }
        // System back goes straight to the credentials screen without the leave dialog that the
        // top bar's back button opens.
        val handleBack = remember(this) { { navigateBackToCredentials() } }
        BackHandler(enabled = true, onBack = handleBack)

        // The body is drawn only once mfaState is non-null; until then the screen shows just the
        // top bar.
        Scaffold(

            topBar = {
                MfaTopBar(
                    onBack = remember(this) { { showLeavePageDialog = true } },
                    onHelpClick = remember(this) { { viewModel.openHelp(requireContext()) } },
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            }
        ) { innerPadding ->
            mfaState?.let { mfa ->
                MfaContent(isRegisterContent, innerPadding, mfa, viewModel, Base64ImageCallback(this@LoginMFAFragment))
            }
        }
        // Only one handler is in composition, so switching between them drops the other's
        // remembered alert state.
        if (isRegisterContent) {
            renderRegistrationContent(register, viewModel)
        } else {
            renderVerificationContent(verify, viewModel)
        }
        // Confirming closes the dialog and leaves; cancelling only closes it.
        if (showLeavePageDialog) {
            ConfirmationDialog(
                title = stringResource(R.string.do_you_want_to_leave_this_page),
                message = stringResource(R.string.changes_you_made_will_not_be_saved),
                confirmButtonText = stringResource(R.string.leave),
                noButtonText = stringResource(R.string.cancel),
                yesCallback = remember(this) {
                    {
                        showLeavePageDialog = false
                        navigateBackToCredentials()
                    }
                },
                noCallback = remember { { showLeavePageDialog = false } }
            )
        }
    }

    @Composable
    fun renderRegistrationContent(
        registerState: Resource<MfaRegisterActionModel>?,
        viewModel: LoginViewModel,
    ) {
        // Remembered across recompositions, so the dialog it selects stays up after the result
        // that chose it has been cleared.
        val mfaAlertType = remember { mutableStateOf(MFAAlertType.NONE) }
        // A null Resource has a null status and falls to the empty branch, as happens right after
        // the result is cleared.
        when (registerState?.status) {
            ResultStatus.LOADING -> {
                LoadingIndicator()
            }

            ResultStatus.ERROR -> {
                // An error with no response body gets a generic toast and no dialog.
                val response = registerState?.data
                if (response == null) {
                    showToast(stringResource(R.string.login_something_went_wrong))
                } else {
                    when (response.errorCode) {
                        // Error codes are compared with each MFAResultCodes entry's value field.
                        MFAResultCodes.OfflineError.value -> {
                            mfaAlertType.value = MFAAlertType.MFA_OFFLINE_ERROR
                        }

                        MFAResultCodes.SessionTimeOutError.value -> {
                            mfaAlertType.value = MFAAlertType.MFA_REGISTER_SESSION_EXPIRED
                        }

                        else -> {
                            // Any other code passes the server's message to setQuery; a null
                            // message becomes an empty string.
                            viewModel.setQuery(
                                response.errorMsg ?: ""
                            )
                        }
                    }
                }
                // Clearing the result makes the next recomposition see null, so the alert
                // assignment above is not repeated.
                viewModel.mutableAuthResult.value = null
            }

            ResultStatus.SUCCESS -> {
                // Because the result is then cleared, the analytics event is logged once for each
                // success.
                mfaAlertType.value = MFAAlertType.MFA_REGISTER_SUCCESS
                viewModel.mutableAuthResult.value = null
                viewModel.appAnalytics.logAmplitudeEvent(
                    AnalyticsEvent.MFA_REGISTRATION_SUCCESS
                )
            }

            else -> {}
        }
        // The dialog is chosen from the remembered alert, not from the result, which is already
        // null by the next pass.
        when (mfaAlertType.value) {

            // Cancelling does nothing, so the alert stays set and the dialog remains until the
            // user confirms.
            MFAAlertType.MFA_REGISTER_SESSION_EXPIRED -> {
                ConfirmationDialog(
                    title = stringResource(R.string.res_session_expired_title),
                    message = stringResource(R.string.res_session_expired_description),
                    confirmButtonText = stringResource(R.string.res_back_to_login),
                    yesCallback = remember(this) {
                        {
                            // Leaves first, then resets the alert so the dialog is no longer
                            // drawn.
                            navigateBackToCredentials()
                            mfaAlertType.value = MFAAlertType.NONE
                        }
                    },
                    noCallback = remember {
                        {


                        }
                    },
                )
            }

            // After registering, the user is sent back to the credentials screen instead of being
            // signed in here.
            MFAAlertType.MFA_REGISTER_SUCCESS -> {
                ConfirmationDialog(
                    title = stringResource(R.string.res_mfa_registration_complete),
                    message = stringResource(R.string.res_mfa_registration_complete_description),
                    confirmButtonText = stringResource(R.string.res_back_to_login),
                    yesCallback = remember(this) {
                        {
                            navigateBackToCredentials()
                            mfaAlertType.value = MFAAlertType.NONE
                        }
                    },
                    noCallback = remember {
                        {


                        }
                    },
                )
            }

            // The offline dialog only closes: both buttons reset the alert and the user stays on
            // this screen to retry.
            MFAAlertType.MFA_OFFLINE_ERROR -> {
                ConfirmationDialog(
                    title = stringResource(R.string.res_offline_title),
                    message = stringResource(R.string.res_offline_desc),
                    confirmButtonText = stringResource(R.string.alert_ok),
                    yesCallback = remember {
                        {
                            mfaAlertType.value = MFAAlertType.NONE
                        }
                    },
                    noCallback = remember {
                        {
                            mfaAlertType.value = MFAAlertType.NONE
                        }
                    },
                )
            }

            else -> {}
        }
    }


    @Composable
    fun renderVerificationContent(
        verifyState: Resource<MfaVerifyActionModel>?,
        viewModel: LoginViewModel,
    ) {
        // Kept apart from the registration handler's alert, so the two flows never share a pending
        // dialog.
        val mfaAlertType = remember { mutableStateOf(MFAAlertType.NONE) }

        when (verifyState?.status) {
            ResultStatus.LOADING -> {
                LoadingIndicator()
            }

            ResultStatus.SUCCESS -> {
                mfaAlertType.value = MFAAlertType.MFA_VERIFY_SUCCESS
                viewModel.mutableSessionResult.value = null
                viewModel.appAnalytics.logAmplitudeEvent(
                    AnalyticsEvent.MFA_VERIFICATION_SUCCESS
                )
            }

            ResultStatus.ERROR -> {
                val response = verifyState?.data
                if (response == null) {
                    showToast(stringResource(R.string.login_something_went_wrong))
                } else {
                    when (response.errorCode) {
                        MFAResultCodes.OfflineError.value -> {
                            mfaAlertType.value = MFAAlertType.MFA_OFFLINE_ERROR
                        }

                        MFAResultCodes.SessionTimeOutError.value -> {
                            mfaAlertType.value = MFAAlertType.MFA_VERIFY_SESSION_EXPIRED
                        }

                        // A wrong code gets the localized message through setQuery instead of a
                        // dialog, so the user can enter another code.
                        MFAResultCodes.InvalidChallengeVerifyCode.value -> {
                            viewModel.setQuery(
                                stringResource(R.string.res_invalid_otp)
                            )
                        }

                        // Too many wrong codes end the step: this dialog only offers the way back
                        // to login.
                        MFAResultCodes.InvalidVerifyCodeMaxAttemptsExceeded.value -> {
                            mfaAlertType.value =
                                MFAAlertType.MFA_VERIFY_ERROR_MAX_LIMIT_REACHED
                        }

                        else -> {
                            // The verify response names its message field errorMessage, while the
                            // registration response uses errorMsg.
                            viewModel.setQuery(
                                response.errorMessage ?: ""
                            )
                        }
                    }
                }
                // Cleared for the same reason as in the registration handler: each result is acted
                // on once.
                viewModel.mutableSessionResult.value = null
            }

            else -> {}
        }
        when (mfaAlertType.value) {

            // No dialog here: this runs in the same pass that set the alert at the SUCCESS branch,
            // while verifyState still holds the response; later passes see null because
            // sessionResult was cleared.
            MFAAlertType.MFA_VERIFY_SUCCESS -> {
                verifyState?.data?.user?.let { user ->
                    authNavigator.setAuthenticationState(AuthenticationState.Authenticated(user))
                    mfaAlertType.value = MFAAlertType.NONE
                }
            }

            // Like the registration timeout, only the confirm button closes it, by leaving the
            // screen.
            MFAAlertType.MFA_VERIFY_SESSION_EXPIRED -> {
                ConfirmationDialog(
                    title = stringResource(R.string.res_session_expired_title),
                    message = stringResource(R.string.res_session_expired_description),
                    confirmButtonText = stringResource(R.string.res_back_to_login),
                    yesCallback = remember(this) {
                        {
                            navigateBackToCredentials()
                            mfaAlertType.value = MFAAlertType.NONE
                        }
                    },
                    noCallback = remember {
                        {


                        }
                    },
                )
            }

            // Either button closes it and the screen stays open.
            MFAAlertType.MFA_OFFLINE_ERROR -> {
                ConfirmationDialog(
                    title = stringResource(R.string.res_offline_title),
                    message = stringResource(R.string.res_offline_desc),
                    confirmButtonText = stringResource(R.string.alert_ok),
                    yesCallback = remember {
                        {
                            mfaAlertType.value = MFAAlertType.NONE
                        }
                    },
                    noCallback = remember {
                        {
                            mfaAlertType.value = MFAAlertType.NONE
                        }
                    },
                )
            }

            // The empty cancel callback keeps the dialog open, so the only way on is back to the
            // credentials screen.
            MFAAlertType.MFA_VERIFY_ERROR_MAX_LIMIT_REACHED -> {
                ConfirmationDialog(
                    title = stringResource(R.string.res_mfa_max_attempts_error),
                    message = stringResource(R.string.res_mfa_max_attempts_error_description),
                    confirmButtonText = stringResource(R.string.res_back_to_login),
                    yesCallback = remember(this) {
                        {
                            navigateBackToCredentials()
                            mfaAlertType.value = MFAAlertType.NONE
                        }
                    },
                    noCallback = remember {
                        {


                        }
                    },
                )
            }

            else -> {}
        }
    }

    /** Drawn over the MFA content while the code is being checked. */
    @Composable
    private fun LoadingIndicator() {
        // A full-size black scrim at 40 percent opacity with the spinner centered on it.
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
