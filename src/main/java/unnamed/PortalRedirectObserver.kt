package unnamed

import com.zalnovik.learning.models.sso.PortalRedirect

class PortalRedirectObserver(
    private val viewModel: ObservationDetailsViewModel,
    private val onRedirect: ObservationDetailsHandler
) : ChangeObserver<PortalRedirect> {
    override fun onChanged(portalRedirect: PortalRedirect) {
        // The loading flag is cleared before the redirect handler runs.
        viewModel.isLoading.value = false
        onRedirect.invoke(portalRedirect)
    }
}
