package unnamed

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.sso.PortalRedirect

/**
 * Maps a (portal, username) redirect event to where the portal's login continues for that username.
 */
class RedirectCollector(private val viewModel: LoginUsernameViewModel) : (Pair<String, String>) -> LiveData<PortalRedirect> {
    override fun invoke(event: Pair<String, String>): LiveData<PortalRedirect> =
        viewModel.portalRedirectUtil.resolve(event.first, event.second)
}
