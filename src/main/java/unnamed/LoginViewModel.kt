package unnamed

import androidx.lifecycle.ViewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.mfa.MfaModel
import com.zalnovik.learning.repositories.IUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Exposes login state as read-only StateFlows, each backed by a private mutable flow.
 */
class LoginViewModel @Inject constructor(
    private val loginUtil: LoginUtil,
    private val userRepository: IUserRepository,
    private val systemMessageUtil: DialogLauncher,
    private val customTabsLauncherUiUtil: CustomTabsLauncherUiUtil,
    private val appAnalytics: AppAnalytics
) : ViewModel() {
    private var currentUser: User? = null

    private val _mfaState = MutableStateFlow<MfaModel?>(null)
    val mfaState: StateFlow<MfaModel?> = _mfaState.asStateFlow()

    /**
     * An empty string means there is no error to show.
     */
    private val _errorMessage = MutableStateFlow("")
    val errorMessage: StateFlow<String> = _errorMessage.asStateFlow()

    /**
     * Null means no result has been set yet, which is separate from any Resource status.
     */
    private val _authResult = MutableStateFlow<Resource<MfaRegisterActionModel>?>(null)
    val authResult: StateFlow<Resource<MfaRegisterActionModel>?> = _authResult.asStateFlow()

    private val _sessionResult = MutableStateFlow<Resource<MfaVerifyActionModel>?>(null)
    val sessionResult: StateFlow<Resource<MfaVerifyActionModel>?> = _sessionResult.asStateFlow()


    /**
     * This is Compose state, so composables reading it recompose after setQuery.
     */
    val searchQueryState: MutableState<String> = mutableStateOf("")

    fun setQuery(newQuery: String) {
        searchQueryState.value = newQuery
    }


}
