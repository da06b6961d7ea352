package unnamed

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The portal of the sign-in in progress, kept while the user goes through the login screens and
 * the SSO web page; [reset] forgets it once the session is cleared.
 */
@Singleton
class LoginHandler @Inject constructor() {

    var portalUrl: String = ""

    fun reset() {
        portalUrl = ""
    }
}
