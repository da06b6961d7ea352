package unnamed

import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment

/**
 * The e-sign dialog's SSO step (LoginActionHandler, an SSO user's authentication): keeps the e-sign text [input] as
 * the signature to send and asks the portal where the user's sign-in goes; its SSO web page opens
 * (PortalRedirectObserver, ObservationDetailsHandler's kind 0) and, when it returns to the app, the view model signs
 * the user in with its session and submits the observation signed (loginWithSsoRequestId).
 */
class SsoAuthCoroutine(
    private val fragment: ObservationDetailsFragment,
    private val input: String
) {
    fun run() {
        val viewModel = fragment.viewModel
        viewModel.eSignatureValue = input
        viewModel.isLoading.value = true
        val user = viewModel.eSignAuthenticationUtil.user
        viewModel.eSignAuthenticationUtil.portalRedirectUtil.resolve(user.portalString, user.username)
            .observe(fragment.viewLifecycleOwner, PortalRedirectObserver(viewModel, ObservationDetailsHandler(fragment, 0)))
    }
}
