package unnamed

import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.ResultCodes
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IUserRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Grouped so a consumer takes one injected object instead of six separate parameters.
 */
class LoginDependencies @Inject constructor(
    val user: User,
    val loginBackupSessionUtil: AuthSessionManager,
    val biometricUiUtil: BiometricAvailability,
    val loginUtil: LoginUtil,
    val portalRedirectUtil: PortalRedirectUtil,
    val userRepository: IUserRepository
) {
    /**
     * Whether [password] is [user]'s (the e-sign dialog's credentials, ESignCredentialsAuthenticationHandler, where the code
     * names it credentialValidator.isPasswordValid): the password hash a PIN session stored, else the portal's
     * credentials sign-in answering with a session.
     */
    suspend fun isPasswordValid(user: User, password: String): Boolean {
        if (loginBackupSessionUtil.verifyPassword(user, password)) return true
        return try {
            val data = loginUtil.credentialsAuthenticationService
                .loginWithCredentials(Credentials(user.portal.corp, user.username, password), "").await()
            data.resultCode != ResultCodes.TooManyAttempts.value && !data.token.isNullOrBlank() && !data.secret.isNullOrBlank()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }
}
