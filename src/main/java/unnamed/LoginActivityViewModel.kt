/*
 * Holds the login screen's state and merges three login flows into one authenticationState stream.
 * Setting ssoRequestId, credentials or deviceRegistration starts, through switchMap, an auth-code
 * login, a credential login against the current pin session, or a device authentication. Every
 * state these flows emit is copied into authenticationState, and the first two also set
 * isMfaInProgress when MFA is required. completeLogin resumes a stored pin session: it
 * re-authenticates, applies the user's pin/biometric MFA setting, and then either publishes
 * authenticatedUser or deletes the user and reports an MFA or expiry state. Other methods
 * deregister push tokens, log analytics events, delete users and clear stored secrets when a user
 * comes back online.
 */
package unnamed

import androidx.lifecycle.ViewModel

import timber.log.Timber

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.DeviceRegistration
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.mfa.MfaEvent
import com.zalnovik.learning.repositories.IUserRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginActivityViewModel @Inject constructor(val loginUtil: LoginUtil,
                                           val loginBackupSessionUtil: AuthSessionManager,
                                           val remoteConfig: FeatureFlagProvider,
                                           val loginInfoManager: LoginInfoManager,
                                           val loginHandler: LoginHandler,
                                           val userRepository: IUserRepository,
                                           val appAnalytics: AppAnalytics,
                                           val azureNotificationsUtil: PushTokenProvider,
                                           val applicationMode: RunMode,
                                           urlUtils: ExternalLinkOpener,
                                           val networkUtilWrapper: NetworkUtilWrapper,
                                           val pinUtil: PinUtil,
                                           val systemMessageUtil: DialogLauncher,
                                           val biometricUiUtil: BiometricAvailability,
                                           val globalSessionInfoManager: EdcastTokenStore
) : ViewModel() {
    var isLoginInProgress = false
    /**
     * Set to true by the SSO and credential streams in init whenever they emit UnauthenticatedMFA.
     */
    var isMfaInProgress = false
    var isPendingLogout = false

    var username = ""
    /**
     * submitSsoRequest ignores requests while this is blank, so it has to be set before an SSO id
     * is submitted.
     */
    var portalUrl = ""
    var password = ""

    var pinCode = ""

    /**
     * Posted by completeLogin only after the pin session has been re-registered and the login info
     * saved.
     */
    val authenticatedUser = MutableLiveData<User>()

    /**
     * Posted by onUserBackOnline after the stored authentication and secret have been cleared.
     */
    val backOnlineUser = MutableLiveData<User>()

    /**
     * Each new value starts an auth-code login through the switchMap in init, and the stream of
     * the previous login is dropped.
     */
    val ssoRequestId = MutableLiveData<String>()

    /**
     * Each new value starts a credential login only if a pin session is current; otherwise the
     * stream emits InvalidAuthentication with Constants.ERROR.
     */
    val credentials = MutableLiveData<Credentials>()

    var loginBundle: Bundle = Bundle()

    var mfaBundle: Bundle = Bundle()

    /**
     * Each new value starts a device authentication through loginUtil.
     */
    val deviceRegistration = MutableLiveData<DeviceRegistration>()

    /**
     * Fed by the three login streams and also written directly by setAuthenticationState and
     * completeLogin, so whichever writes last determines the state observers see.
     */
    val authenticationState = MediatorLiveData<AuthenticationState>()

    val mfaRequired = MutableLiveData<Boolean>()

    /**
     * Unique key of the user whose authentication state was reported last.
     */
    var currentUserKey: String? = null

    /**
     * Sets the LiveData value directly instead of posting it, so callers must be on the main
     * thread.
     */
    fun setAuthenticationState(authenticationState: AuthenticationState){
        this.authenticationState.value = authenticationState
    }

    init {
        // Because switchMap only follows the latest source, a newer SSO id replaces the result
        // stream of an earlier login.
        val userIdObservable = ssoRequestId.switchMap { loginUtil.loginWithAuthCode(it)
            .map { authState ->
                    if (authState is AuthenticationState.UnauthenticatedMFA) {
                        isMfaInProgress = true
                    }
                    authState
                }
        }

        // The pin session is read again on each credential change, and the login gets a copy
        // stamped with the current time instead of the stored session itself.
        val challengeObservable = credentials.switchMap { pinUtil.currentPinSession?.let { session ->
            loginUtil.loginWithCredentials(
                session.portal,
                it,
                session.copy(timestamp = System.currentTimeMillis())
            )
                    .map {authState ->
                        if (authState is AuthenticationState.UnauthenticatedMFA) {
                            isMfaInProgress = true
                        }
                        authState
                    }
            } ?: NonNullLiveData<AuthenticationState>(AuthenticationState.InvalidAuthentication(Constants.ERROR))
                .also { Timber.v("pinSessionLiveData")
                }
        }

        val deviceObservable = deviceRegistration.switchMap { deviceRegistration ->
            loginUtil.authenticateDevice(deviceRegistration)
        }

        // MediatorLiveData observes its sources only while it has an active observer, so none of
        // the three logins runs until something observes authenticationState.
        authenticationState.addSource(userIdObservable) { authState ->
            authenticationState.value = authState
        }

        authenticationState.addSource(challengeObservable) { authState ->
            authenticationState.value = authState
        }

        authenticationState.addSource(deviceObservable) { authState ->
            authenticationState.value = authState
        }
    }

    /**
     * Returns at once when offline. Re-registration runs in a scope from CoroutineScopeFactory
     * rather than viewModelScope, so clearing this ViewModel does not cancel it.
     */
    suspend fun deregisterNotifications(user: User) {
        if (!networkUtilWrapper.isOnline()) return
        // await suspends until deregistration finishes; a false result only skips the log line.
        if (azureNotificationsUtil.deregisterToken().await()) {
            Timber.v("SUCCESSFULLY DE-REGISTERED")
        }
        // A token is registered again only when this user allows remote notifications and the user
        // box holds exactly one entry.
        if (user.isMobileRemoteNotificationsAllowed && loginUtil.userBox.all.size == 1) {
            CoroutineScopeFactory.createDefaultScope().launch {
                azureNotificationsUtil.registerToken()
            }
        }
    }

    /**
     * Blank input is ignored without feedback. Otherwise Authenticating is set before the id
     * triggers the login, so observers see Authenticating first; both writes must happen on the
     * main thread.
     */
    fun submitSsoRequest(ssoRequestId: String) {
        if (ssoRequestId.isNotBlank() && portalUrl.isNotBlank()) {
            setAuthenticationState(AuthenticationState.Authenticating)
            this.ssoRequestId.value = ssoRequestId
        }
    }

    fun trackAnalyticsEvent(amplitudeEventType: AppAnalytics.AmplitudeEventType, amplitudeEventProperties: AmplitudeEventTracker) {
        appAnalytics.logAmplitudeEventWithProperties(amplitudeEventType, amplitudeEventProperties)
    }

    /**
     * Example: a PIN attempt logs LOGIN_ATTEMPT with LOGIN_METHOD_USED set to the value of the PIN
     * method type.
     */
    fun trackLoginAttempt(loginMethod: AmplitudeEventTracker.LoginMethodType) {
        trackAnalyticsEvent(AppAnalytics.AmplitudeEventType.LOGIN_ATTEMPT, AmplitudeEventTracker().apply {
            putStringProperty(AmplitudeEventTracker.AmplitudeProperty.LOGIN_METHOD_USED, loginMethod.value)
        })
    }

    /**
     * Logs LOGIN_ERROR with the method value and the error message as properties.
     */
    fun trackLoginError(loginMethod: AmplitudeEventTracker.LoginMethodType, errorMessage: String) {
        trackAnalyticsEvent(AppAnalytics.AmplitudeEventType.LOGIN_ERROR, AmplitudeEventTracker().apply {
            putLoginErrorProperties(loginMethod.value, errorMessage)
        })
    }

    fun deleteUser(user: User) {
        // Runs in viewModelScope, so the deletion is cancelled if the ViewModel is cleared before
        // it completes.
        viewModelScope.launch { userRepository.deleteUser(user) }
    }

    /**
     * Clears authentication and the stored secret, resets the back-online dialog flag, then posts
     * the user; postValue allows calls from any thread.
     */
    fun onUserBackOnline(user: User) {
        val authenticationManager = loginUtil.httpClientManager
        authenticationManager.clearAuthentication(false)
        val secureStorage = authenticationManager.secureStorage
        secureStorage.remove("Secret")
        secureStorage.putBoolean("UserBackOnlineDialog", false)
        backOnlineUser.postValue(user)
    }

    /**
     * Does nothing when the user has no pin session. Only the Authenticated, AuthenticationExpired
     * and InvalidAuthentication results lead to any action, and direct value writes here require
     * resuming on the main thread.
     */
    suspend fun completeLogin(user: User,
                              loginMethod: AmplitudeEventTracker.LoginMethodType) {
        loginBackupSessionUtil.getPinSession(user)?.run {
            val state = loginBackupSessionUtil.authenticateWithSession(user, this)
            when (state) {
                is AuthenticationState.Authenticated -> {
                    val validatedUser = state.user
                    validatedUser.loginMethod = user.loginMethod
                    val mfaStore = loginUtil.mfaStore
                    // MFA counts as done once when secure storage holds the key derived from the
                    // user's unique key.
                    val isMFADoneOnce = mfaStore.secureStorage.contains(MfaBypassStore.mfaOnceDoneKey(validatedUser.uniqueKey))
                    // null continues with pin/bio, false always forces logout, and true continues
                    // only if MFA was done once. Example: true with no stored key clears the pin
                    // session, deletes the user and reports UnauthenticatedMFA.
                    when (validatedUser.allowPinBiometricLoginMFA) {
                        // login with bio or pin
                        null -> {
                            Timber.v("MFA-----------   if allowPinBiometricLoginMFA is null, continue with pin/bio")
                            // reg session
                        }
                        false -> {
                            Timber.v("MFA-----------   if allowPinBiometricLoginMFA false, remove pin/bio to creds pag")
                            loginBackupSessionUtil.clearPinSession(user)
                            // A PIN login yields FORCE_LOGOUT_CLEAR_PIN and any other method
                            // yields FORCE_LOGOUT_CLEAR_BIO.
                            val mfaState = AuthenticationState.UnauthenticatedMFA(userRepository.cancelPinBio(validatedUser, false), if(loginMethod == AmplitudeEventTracker.LoginMethodType.PIN) {MfaEvent.FORCE_LOGOUT_CLEAR_PIN } else {MfaEvent.FORCE_LOGOUT_CLEAR_BIO })
                            // forcelogout user
                            userRepository.deleteUser(user)
                            setAuthenticationState(mfaState)
                            // Returning here skips re-registering the pin session, saving login
                            // info and posting authenticatedUser.
                            return
                        }
                        true -> {
                            if (isMFADoneOnce) {
                                Timber.v("MFA-----------  if allowPinBiometricLoginMFA true and isMFAdoneoncefrommobile, continue with pin/bio")
                                // login with bio or pin
                                // reg session
                            } else {
                                Timber.v("MFA----------- if allowPinBiometricLoginMFA true and isMFAdoneoncefrommobile false, remove pin/bio to creds page")
                                loginBackupSessionUtil.clearPinSession(user)
                                // force logout
                                val mfaState = AuthenticationState.UnauthenticatedMFA(userRepository.cancelPinBio(validatedUser, false),  if(loginMethod == AmplitudeEventTracker.LoginMethodType.PIN) {MfaEvent.FORCE_LOGOUT_CLEAR_PIN } else {MfaEvent.FORCE_LOGOUT_CLEAR_BIO })
                                userRepository.deleteUser(user)
                                setAuthenticationState(mfaState)
                                return
                            }
                        }
                    }
                    //registers the pin session
                    loginBackupSessionUtil.registerPinSession(user).await()
                    //Save login info (the token and host the new session's user details brought)
                    loginInfoManager.saveLoginInfo(
                        TimeUnit.MINUTES.toMillis(validatedUser.permissions.target.general.target.sessionTime.toLong()),
                        validatedUser.portalString,
                        validatedUser.username,
                        loginInfoManager.getAwsJwtToken() ?: "",
                        loginInfoManager.getAwsHost()
                    )
                    // The saved session time is converted from minutes to milliseconds, so 30
                    // becomes 1,800,000; a missing JWT is saved as an empty string.
                    authenticatedUser.postValue(validatedUser)
                }
                is AuthenticationState.AuthenticationExpired ->
                {
                    // For an expired session both the pin session and the stored user are removed
                    // before the state is reported.
                    loginBackupSessionUtil.clearPinSession(user)
                    userRepository.deleteUser(user)
                    authenticationState.value = state
                }
                is AuthenticationState.InvalidAuthentication -> {
                    // Leaves the pin session and stored user in place and only reports the state.
                    authenticationState.value = state
                }
                is AuthenticationState.AuthenticatedOffline,
                AuthenticationState.Authenticating,
                is AuthenticationState.TooManyAttempts,
                AuthenticationState.Unauthenticated,
                is AuthenticationState.UnauthenticatedMFA-> {
                }
            }
        }
    }

}
