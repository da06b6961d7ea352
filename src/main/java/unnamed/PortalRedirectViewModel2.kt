package unnamed

import javax.inject.Inject

/**
 * ViewModel class responsible for handling the Portal redirection in the application.
 *
 * @property portalRedirectUtil Instance of [SsoLoginLauncher].
 */
class PortalRedirectViewModel2 @Inject constructor(
    private val portalRedirectUtil: SsoLoginLauncher,
) : CloseableViewModel() {
    /**
     * Redirect events.
     */
    private val redirectEvents = e42<Pair<String, String>>()
    /**
     * Holds the current redirect state.
     * This state is derived from the redirect events by a transformation.
     */
    val redirectState = lp3.c(redirectEvents, RedirectCollector(this))
}
