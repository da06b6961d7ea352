package unnamed

import com.zalnovik.learning.models.PinAuthenticationState
import com.zalnovik.learning.repositories.IUserRepository

import javax.inject.Inject

class PinAuthViewModel @Inject constructor(
        private val glide: ImageRequestFactory,
        private val appAnalytics: AppAnalytics,
        private val userRepository: IUserRepository,
        private val systemMessageUtilWrapper: DialogLauncher,
        private val pinUtil: PinUtil
) : CloseableViewModel() {
    var pinChecked = false

    var pin = ""

    /**
     * Observers get authentication state changes here; it holds no value until something posts
     * one.
     */
    val pinAuthenticationState = MutableLiveData<PinAuthenticationState>()

}
