package unnamed

import javax.inject.Inject

/**
 * urlUtils is a constructor parameter only, not a stored property.
 */
class PortalRedirectViewModel @Inject constructor(
    private val portalRedirectUtil: SsoLoginLauncher,
    urlUtils: ExternalLinkOpener
) : CloseableViewModel() {

    /**
     * Starts false.
     */
    var redirected = false

}
