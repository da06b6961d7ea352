/*
 * Turns each user set on userLive into a PortalRedirect through UserPortalMapper, which receives
 * this view model.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.zalnovik.learning.models.sso.PortalRedirect

import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IUserRepository
import javax.inject.Inject

class PortalLoginViewModel @Inject constructor(
    val portalRedirectUtil: PortalRedirectUtil,
    val userRepository: IUserRepository,
    val userUtil: MfaUserRepository,
    val biometricUiUtil: BiometricAvailability
) : ViewModel() {

    val userLive = MutableLiveData<User>()
    /**
     * switchMap drops the previous user's source, so only the latest user's redirect is emitted.
     */
    val mappedUser: LiveData<PortalRedirect> = userLive.switchMap(UserPortalMapper(this))

}
