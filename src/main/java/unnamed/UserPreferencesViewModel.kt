/*
 * Holds the dependencies injected for a user preferences screen. It also fetches the injected
 * user's preferences from the repository's local source once, when the view model is constructed.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.IUserPreferencesRepository
import com.zalnovik.learning.repositories.IUserRepository
import javax.inject.Inject

class UserPreferencesViewModel @Inject constructor(
    val user: User,
    val loginUtil: LoginUtil,
    val userRepository: IUserRepository,
    val trainingIdListRepository: ITrainingIdListRepository,
    val appAnalytics: AppAnalytics,
    val networkConnectivityLiveData: NetworkConnectivityLiveData,
    val userPreferencesRepository: IUserPreferencesRepository,
    val biometricUiUtil: BiometricAvailability,
    val systemMessageUtil: DialogLauncher,
    val customTabsLauncherUiUtil: CustomTabsLauncherUiUtil
) : androidx.lifecycle.ViewModel() {
    /**
     * Evaluated once, during construction, and exposed exactly as the repository returns it.
     */
    val userPreferences = userPreferencesRepository.fetchLocal(user)
}
