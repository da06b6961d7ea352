/*
 * Logs in with a username and password against a portal and reports the outcome to the given
 * collector as an AuthenticationState. It points the shared HTTP client at the portal, looks up
 * any stored MFA bypass token, then awaits the login call. The response selects a
 * too-many-attempts, invalid, MFA-pending or authenticated state, and client authentication is set
 * before either of the last two is emitted. Request, response and IO failures become
 * InvalidAuthentication; other exceptions propagate uncaught.
 */
package unnamed

import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.CredentialsSessionData
import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.ResultCodes
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.InvalidResponseException
import com.zalnovik.learning.services.UnsuccessfulRequestException
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.HttpUrl.Companion.toHttpUrl
import timber.log.Timber

class LoginWithCredentialsFlow(
    private val portalUrl: String,
    private val dependencies: LoginUtil,
    private val credentials: Credentials,
) {
    suspend fun collectInto(collector: FlowCollector<AuthenticationState>) {
        try {
            val portal = Portal(portalUrl)
            portal.baseUrl.toString().toHttpUrl()?.let { baseUrl ->
                dependencies.httpClientManager.setBaseUrl(baseUrl)
            }
            // The bypass token is keyed by both username and portal URL, so each user-portal pair
            // has its own.
            val bypassMfaToken = dependencies.mfaStore.getBypassToken(
                User.generateUniqueKey(credentials.username, portalUrl)
            )
            // Logs only whether the token is empty, never its value.
            Timber.v("MFA----------- bypassMfaToken is ${if (bypassMfaToken.isEmpty()) "empty" else "set"}")
            val data: CredentialsSessionData = dependencies.credentialsAuthenticationService.loginWithCredentials(credentials, bypassMfaToken).await()
            // A too-many-attempts result code is handled before the secret, token or session info
            // are examined.
            if (data.resultCode == ResultCodes.TooManyAttempts.value) {
                collector.emit(AuthenticationState.TooManyAttempts(data.message.toString()))
            } else {
                val secret = data.secret
                val token = data.token
                val sessionInfo = data.sessionInfo
                // All three are needed to build the user and set client authentication; if any is
                // blank or missing, InvalidAuthentication is emitted instead.
                if (secret.isNullOrBlank()
                    || token.isNullOrBlank()
                    || sessionInfo == null
                ) {
                    collector.emit(AuthenticationState.InvalidAuthentication("Secret or token  or session info cannot be blank"))
                } else {
                    val user = dependencies.userUtil.createUserFromSession(sessionInfo, credentials.username,
                        sessionInfo.userId, portal, data.mfa, sessionInfo.allowPinBiometricLoginWithMFA)
                        .apply {
                            loginMethod = AmplitudeEventTracker.LoginMethodType.CREDENTIALS
                        }

                    // A non-null mfa means a second factor is still pending: the client gets the
                    // token and secret with an empty password, and the user goes through
                    // cancelPinBio unauthorized before UnauthenticatedMFA is emitted.
                    if (data.mfa != null) {
                        dependencies.httpClientManager.setAuthentication(token, secret, "")

                        collector.emit(AuthenticationState.UnauthenticatedMFA(dependencies.userRepository.cancelPinBio(user = user, isAuthorized = false)))
                    } else {
                        // Without MFA, the password is kept on the user and handed to the client
                        // before Authenticated is emitted.
                        user.credentialPassword = credentials.password
                       dependencies.httpClientManager.setAuthentication(token, secret, credentials.password)

                        collector.emit(AuthenticationState.Authenticated(user))
                    }
                }
            }
        } catch (unsuccessfulRequest: UnsuccessfulRequestException) {
            // A null exception message becomes the text "null" through toString.
            collector.emit(AuthenticationState.InvalidAuthentication(unsuccessfulRequest.message.toString()))
        } catch (invalidResponse: InvalidResponseException) {
            collector.emit(AuthenticationState.InvalidAuthentication(invalidResponse.message.toString()))
        } catch (network: IOException) {
            // IO failures get a fixed generic message instead of the exception text.
            collector.emit(AuthenticationState.InvalidAuthentication("Something went wrong"))
        }
    }
}
