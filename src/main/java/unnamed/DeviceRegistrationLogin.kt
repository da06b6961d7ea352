/*
 * Signs a user in with a stored device registration and reports each stage as an
 * AuthenticationState emitted to the given flow collector. It first points the shared HTTP client
 * at the registration's portal and emits Authenticating. If the registration key is not yet in
 * service.values, it exchanges the registration for a token and secret and installs them on the
 * client. Either path then calls registerDevice and emits Authenticated with the user or
 * InvalidAuthentication. Three request exceptions become failure states, and any other exception
 * propagates to the caller.
 */
package unnamed

import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.DeviceRegistration
import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.services.InvalidResponseException
import com.zalnovik.learning.services.TokenAuthenticationFailedException
import com.zalnovik.learning.services.UnsuccessfulRequestException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.HttpUrl.Companion.toHttpUrl

class DeviceRegistrationLogin(private val registration: DeviceRegistration,
                              private val service: LoginUtil,
                              private val userName: String,
                              private val pin: String) {
    suspend operator fun invoke(collector: FlowCollector<AuthenticationState>) {
        try {
            // The base URL is set before any request, so both the device-registration login and
            // registerDevice go to this registration's portal.
            Portal(registration.corp).baseUrl.toString().toHttpUrl()?.let {
                service.httpClientManager.setBaseUrl(it)
            }
            collector.emit(AuthenticationState.Authenticating)
            // service.values holds registration keys whose credentials are already installed on
            // the client, so a repeat call with the same registration skips the login request.
            if (!service.values.contains(registration.deviceRegistrationKey)) {
                val login = service.deviceRegistrationService.loginWithDeviceRegistrationAsync(registration).await()
                val secret = login?.secret
                val token = login?.token
                // A null login result ends the call after Authenticating with no further state
                // emitted, so collectors see neither success nor failure.
                if (login == null) {
                    return
                }
                if (secret.isNullOrBlank() || token.isNullOrBlank()) {
                    collector.emit(AuthenticationState.InvalidAuthentication(pin))
                    return
                } else {
                    service.httpClientManager.setAuthentication(token, secret, "")
                    // The key is recorded only after credentials are set, so a blank token or
                    // secret leaves it absent and the next call tries the login again.
                    service.values.add(registration.deviceRegistrationKey)
                }
                when (val user = service.registerDevice(registration, userName)) {
                    null -> {
                        collector.emit(AuthenticationState.InvalidAuthentication(userName))
                    }
                    else -> {
                        // The user is tagged with the device-registration login method before the
                        // Authenticated state passes it on.
                        user.loginMethod = AmplitudeEventTracker.LoginMethodType.DEVICE_REGISTRATION
                        collector.emit(AuthenticationState.Authenticated(user))
                    }
                }
            } else {
                // Tokens for this registration are already set, so log in directly.
                when (val user = service.registerDevice(registration, userName)) {
                    null -> {
                        collector.emit(AuthenticationState.InvalidAuthentication(userName))
                    }
                    else -> {
                        user.loginMethod = AmplitudeEventTracker.LoginMethodType.DEVICE_REGISTRATION
                        collector.emit(AuthenticationState.Authenticated(user))
                    }
                }
            }
        } catch (ex: TokenAuthenticationFailedException) {
            // An expired token becomes AuthenticationExpired, and the two request failures below
            // become InvalidAuthentication; each carries the exception message as text, which
            // becomes "null" when the message is null.
            collector.emit(AuthenticationState.AuthenticationExpired(ex.message.toString()))
        } catch (ex: UnsuccessfulRequestException) {
            collector.emit(AuthenticationState.InvalidAuthentication(ex.message.toString()))
        } catch (ex: InvalidResponseException) {
            collector.emit(AuthenticationState.InvalidAuthentication(ex.message.toString()))
        }
    }
}
