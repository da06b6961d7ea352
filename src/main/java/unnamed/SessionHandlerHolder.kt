/*
 * Holds the injected session and login handlers; reading either before injection throws.
 */
package unnamed

import javax.inject.Inject

class SessionHandlerHolder {
    @Inject
    lateinit var sessionHandler: SessionTimer

    @Inject
    lateinit var userPrefs: LoginHandler
}
