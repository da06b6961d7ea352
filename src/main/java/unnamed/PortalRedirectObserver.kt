/*
 * For each emitted redirect, clears the view model's loading flag first and then passes the
 * redirect to the handler.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.models.sso.PortalRedirect

class PortalRedirectObserver(
    private val viewModel: ObservationDetailsViewModel,
    private val onRedirect: ObservationDetailsHandler
) : Observer<PortalRedirect> {
    override fun onChanged(portalRedirect: PortalRedirect) {
        viewModel.isLoading.value = false
        onRedirect.invoke(portalRedirect)
    }
}
