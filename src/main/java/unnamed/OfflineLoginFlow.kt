/*
 * Authenticates a user offline against a cached user record and reports the outcome through the
 * supplied callback.
 */
package unnamed

import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.mfa.MfaEvent

class OfflineLoginFlow(
    private val credentials: Credentials,
    private val orgKey: String,
    private val userCache: GalaxyLoginService,
    private val passwordVerifier: AuthSessionManager
) {
    suspend operator fun invoke(
        emitAuthState: suspend (AuthenticationState) -> Unit
    ) {
        val userKey = User.generateUniqueKey(credentials.username, orgKey)
        val user = userCache.users.get(userKey)

        // When no cached user exists for this username and org key, this returns without emitting
        // any state, so the caller gets no result.
        if (user == null) {
            return
        }

        // A non-null MFA setting blocks offline login before the password is even checked.
        if (user.allowPinBiometricLoginMFA != null) {
            emitAuthState(AuthenticationState.UnauthenticatedMFA(user, MfaEvent.OFFLINE_LOGIN_UNAVAILABLE))
            return
        }

        // The login method is set only after the password verifies.
        if (passwordVerifier.verifyPassword(user, credentials.password)) {
            user.loginMethod = LoginMethodType.CREDENTIALS
            emitAuthState(AuthenticationState.AuthenticatedOffline(user))
        } else {
            emitAuthState(AuthenticationState.InvalidAuthentication("Offline authentication failed"))
        }
    }
}
