package unnamed

import androidx.lifecycle.ViewModel

import javax.inject.Inject

/**
 * urlUtils is a constructor parameter only, not a stored property.
 */
class PortalRedirectViewModel @Inject constructor(
    private val portalRedirectUtil: PortalRedirectUtil,
    urlUtils: ExternalLinkOpener
) : ViewModel() {

    /**
     * Starts false.
     */
    var redirected = false

    /**
     * Asks the portal where its login continues (SSO page, username page or credentials page).
     */
    fun redirect(portal: String) = portalRedirectUtil.resolve(portal, "")

}
