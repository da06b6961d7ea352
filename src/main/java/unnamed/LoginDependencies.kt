package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IUserRepository
import javax.inject.Inject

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
)
