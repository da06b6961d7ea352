package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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
    internal val loginUtil: LoginUtil,
    private val userRepository: IUserRepository,
    private val systemMessageUtil: DialogLauncher,
    private val customTabsLauncherUiUtil: CustomTabsLauncherUiUtil,
    val appAnalytics: AppAnalytics
) : ViewModel() {
    var currentUser: User? = null

    private val _mfaState = MutableStateFlow<MfaModel?>(null)
    val mfaState: StateFlow<MfaModel?> = _mfaState.asStateFlow()

    /**
     * An empty string means there is no error to show.
     */
    private val _errorMessage = MutableStateFlow("")
    val errorMessage: MutableStateFlow<String> = _errorMessage

    /**
     * Null means no result has been set yet, which is separate from any Resource status.
     */
    val mutableAuthResult = MutableStateFlow<Resource<MfaRegisterActionModel>?>(null)
    val authResult: StateFlow<Resource<MfaRegisterActionModel>?> = mutableAuthResult.asStateFlow()

    val mutableSessionResult = MutableStateFlow<Resource<MfaVerifyActionModel>?>(null)
    val sessionResult: StateFlow<Resource<MfaVerifyActionModel>?> = mutableSessionResult.asStateFlow()


    /**
     * This is Compose state, so composables reading it recompose after setQuery.
     */
    val searchQueryState: MutableState<String> = mutableStateOf("")

    fun setQuery(newQuery: String) {
        searchQueryState.value = newQuery
    }

    /**
     * The MFA screen opens for the user the credentials sign-in left waiting for MFA (its portal's MFA step).
     */
    fun start(user: User, mfa: MfaModel) {
        currentUser = user
        _mfaState.value = mfa
        _errorMessage.value = ""
        setQuery("")
        mutableAuthResult.value = null
        mutableSessionResult.value = null
    }

    /** The code typed so far (kept in [errorMessage], which the MFA screens show in the code field). */
    fun onInputChanged(input: String) {
        SearchInputHandler(this)(input.filter { it.isDigit() }.take(CODE_LENGTH))
    }

    /**
     * Sends the code: a registered device verifies it (the result ends in [sessionResult]); otherwise the code of
     * the authenticator just set up registers it with the QR code's secret ([authResult]). A code that is not six
     * digits is not sent ("INPUT_FORMAT_ERROR").
     */
    fun submit(code: String) {
        currentUser ?: return
        val mfa = _mfaState.value ?: return
        if (code.length != CODE_LENGTH || !code.all { it.isDigit() }) {
            setQuery("INPUT_FORMAT_ERROR")
            return
        }
        setQuery("")
        viewModelScope.launch {
            if (mfa.deviceRegistered) {
                appAnalytics.logAmplitudeEvent(AppAnalytics.AmplitudeEventType.MFA_VERIFICATION_ATTEMPT)
                verifyMfaCode(code)
            } else {
                appAnalytics.logAmplitudeEvent(AppAnalytics.AmplitudeEventType.MFA_REGISTRATION_ATTEMPT)
                submitMfaCode(this@LoginViewModel, code)
            }
            _errorMessage.value = ""
        }
    }

    /** The portal's MFA help page. */
    fun openHelp(context: Context) {
        _mfaState.value?.onlineHelpLink?.takeIf { it.isNotBlank() }?.let { customTabsLauncherUiUtil.open(context, it) }
    }

    companion object {
        const val CODE_LENGTH = 6
    }


}
