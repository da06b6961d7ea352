package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.repositories.ICheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The More ("Me") menu's state: the signed-in user, whether the device is online, and the
 * check-ins configuration and localization that decide the check-ins card.
 */
class MeViewModel @Inject constructor(
    val user: User,
    private val checkInsRepository: ICheckInsRepository,
    private val networkUtilWrapper: NetworkUtilWrapper,
    val networkConnectivityLiveData: NetworkConnectivityLiveData
) : ViewModel() {

    /**
     * The check-ins configuration and localization as stored; both null until they have been
     * fetched once.
     */
    data class CheckInsState(
        val configuration: CheckInsConfigurationModel? = null,
        val localization: CheckInsLocalization? = null
    )

    val checkInsState: StateFlow<CheckInsState> =
        combine(checkInsRepository.getCheckInsConfiguration(), checkInsRepository.getCheckInsLocalization()) { configuration, localization ->
            CheckInsState(configuration, localization)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, CheckInsState())

    init {
        // The stored configuration and localization are refreshed for users who may use check-ins.
        if (user.canAccessCheckIn()) {
            viewModelScope.launch {
                try {
                    checkInsRepository.insertUpdateCheckInsConfiguration()
                    checkInsRepository.insertUpdateCheckInsLocalization()
                } catch (e: Exception) {
                    Timber.w(e, "Check-ins configuration not refreshed")
                }
            }
        }
    }

    fun isOnline(): Boolean = networkUtilWrapper.isConnected()
}
