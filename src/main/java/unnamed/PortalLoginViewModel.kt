package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IUserRepository
import javax.inject.Inject

class PortalLoginViewModel @Inject constructor(
    val portalRedirectUtil: SsoLoginLauncher,
    val userRepository: IUserRepository,
    val userUtil: MfaUserRepository,
    val biometricUiUtil: BiometricAvailability
) : CloseableViewModel() {

    val userLive = e42<User>()
    /**
     * UserPortalMapper is built with this view model, so it can reach the public injected helpers.
     */
    val mappedUser = lp3.c(userLive, UserPortalMapper(this))

}
