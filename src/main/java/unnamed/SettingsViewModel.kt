package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.UserPreferences
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.IUserPreferencesRepository
import com.zalnovik.learning.repositories.IUserRepository
import javax.inject.Inject
import javax.inject.Provider

/**
 * The app settings screen's state: the signed-in user and the services its switches act on.
 */
class SettingsViewModel @Inject constructor(
    val user: User,
    val userRepository: IUserRepository,
    val biometricManager: BiometricAvailability,
    val appAnalytics: AppAnalytics,
    val userPreferencesRepository: IUserPreferencesRepository,
    val customTabsLauncherUiUtil: CustomTabsLauncherUiUtil,
    private val carouselManagerProvider: Provider<ITrainingIdListRepository>
) : ViewModel() {

    /**
     * The training lists whose carousels are reloaded when the mobile-only choice changes.
     */
    val carouselManager: ITrainingIdListRepository
        get() = carouselManagerProvider.get()

    /**
     * Turns PIN and biometric sign-in on and off for the user.
     */
    val authHelper: IUserRepository
        get() = userRepository

    /**
     * Set while a biometric prompt is asked for; the other settings wait for it.
     */
    val requestBiometricIdPrompt = MutableLiveData<Boolean>()

    /**
     * The user's stored preferences (the mobile-only switch), as they change.
     */
    val mobileOnly: LiveData<List<UserPreferences>> = userPreferencesRepository.fetchLocal(user)
}
