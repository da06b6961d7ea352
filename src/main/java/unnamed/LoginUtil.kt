/*
 * Carries out several ways of signing in: SSO by request id, SSO auth code, username and password,
 * and device registration. It also handles MFA registration and verification and a second exchange
 * that gets a global JWT. Each sign-in first sets credentials on the shared NetworkClient
 * (setAuthentication or updatePassword) and only then asks MfaUserRepository for the portal user,
 * so the user fetch depends on that order. The LiveData builders emit Resource or
 * AuthenticationState values, while the suspend methods return a Resource or throw.
 * clearLoginSession and removeGlobalSession undo this state: stored keys, server sessions, queued
 * HTTP calls and the client session or config.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.DeviceRegistration
import com.zalnovik.learning.models.LoginType
import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.mfa.MFAResultCodes
import com.zalnovik.learning.models.mfa.MfaAuthenticatePostBody
import com.zalnovik.learning.models.mfa.isErrorCase
import com.zalnovik.learning.repositories.IUserRepository
import com.zalnovik.learning.services.ICredentialsAuthenticationService
import com.zalnovik.learning.services.IDeviceRegistrationService
import com.zalnovik.learning.services.IGlobalSessionService
import com.zalnovik.learning.services.IMFAService
import com.zalnovik.learning.services.ISSOAuthenticationInfoService
import com.zalnovik.learning.services.InvalidResponseException
import com.zalnovik.learning.services.TokenAuthenticationFailedException
import com.zalnovik.learning.services.UnsuccessfulRequestException
import io.objectbox.Box
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Works only through the injected services and stores, above all httpClientManager, whose
 * authentication and session several methods set and clear. Failures of the MFA calls are turned
 * into Resource.error values, while registerDevice lets its request exceptions escape to the
 * caller.
 */
class LoginUtil(
  val ssoAuthenticationInfoService: ISSOAuthenticationInfoService,
  val credentialsAuthenticationService: ICredentialsAuthenticationService,
  val deviceRegistrationService: IDeviceRegistrationService,
  val globalSessionService: IGlobalSessionService,
  val httpClientManager: NetworkClient,
  val userRepository: IUserRepository,
  val loginHandler: LoginHandler,
  val globalSessionInfoManager: EdcastTokenStore,
  val mfaStore: MfaBypassStore,
  val userUtil: MfaUserRepository,
  val mfaService: IMFAService,
  val galaxyHttpClientManager: ApiClientProvider,
  val userBox: Box<User>
) {

  val values: ArrayList<String> = ArrayList()

  @Throws(
    TokenAuthenticationFailedException::class,
    InvalidResponseException::class,
    UnsuccessfulRequestException::class
  )
  /**
   * Signs the shared client in with the registration's temporary PIN as its password, then loads
   * the user of the registration's corp as a device-registration login. A token failure is
   * rethrown unchanged, while the other two request errors are rethrown carrying message in place
   * of their own text.
   */
  suspend fun registerDevice(registration: DeviceRegistration, message: String): User? {
    return try {
      val corp = registration.corp
      val temporaryPin = registration.temporaryPin
      val portal = Portal(corp)
      httpClientManager.updatePassword(temporaryPin)
      userUtil.fetchPortalUser(
        portal, LoginType.DEVICE_REGISTRATION.value
      )
    } catch (exception: TokenAuthenticationFailedException) {
      throw exception
    } catch (exception: UnsuccessfulRequestException) {
      throw UnsuccessfulRequestException(message)
    } catch (exception: InvalidResponseException) {
      throw InvalidResponseException(message)
    }
  }

  /**
   * Sends the MFA verification and maps the outcome to a Resource. A body flagged as an error case
   * gives an error with its code and message, and a null body gives an error with no model. A
   * clean body is passed to userUtil and gives success. A 401 becomes SessionTimeOutError,
   * FatalApiException becomes OfflineError, and any other failure becomes an error whose model is
   * null.
   */
  suspend fun verifyMfa(user: User, body: MfaAuthenticatePostBody): Resource<MfaVerifyActionModel> {
    return try {
      val response = mfaService.performMFAVerificationRequest(body)
      if (response.isSuccessful) {
        val resp = response.body()
        if (resp != null) {
          return if (resp.isErrorCase()) {
            Resource.error(
              response.message(),
              MfaVerifyActionModel(user, resp.errorCode, resp.errorMessage)
            )
          } else {
            userUtil.handleMfaResponse(resp)

            // Only when both token and secret are present does the user count as having passed
            // MFA. The done flag and any bypass token are stored under user.uniqueKey, so they
            // hold per user.
            if (resp?.token != null && resp.secret != null) {
              mfaStore.secureStorage.putBoolean(MfaBypassStore.mfaOnceDoneKey(user.uniqueKey), true)
              resp.bypassMfaToken?.let {
                mfaStore.setBypassToken(user.uniqueKey, it)
              }
              // The client is signed again with the new token and secret and an empty password,
              // after the flags are stored.
              httpClientManager.setAuthentication(resp.token, resp.secret, "")
            }
            Resource.success(MfaVerifyActionModel(user))
          }
        } else {
          Resource.error(response.message(), null)
        }
      } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        Resource.error(
          response.message(),
          MfaVerifyActionModel(user, MFAResultCodes.SessionTimeOutError.value)
        )
      } else {
        Resource.error(response.message(), null)
      }
    } catch (ex: FatalApiException) {
      Timber.d(ex)
      Resource.error(
        "No Network - cancelling network request - No request will go out.",
        MfaVerifyActionModel(user, MFAResultCodes.OfflineError.value)
      )
    } catch (ex: Exception) {
      Timber.d(ex)
      Resource.error(ex.message.toString(), null)
    }
  }

  /**
   * Exchanges requestId for temporary credentials on the portal and emits loading, then either
   * success or error. A blank portal or a blank requestId emits an error with no loading state
   * before it. When the response carries a device registration, handleResult decides the result,
   * and the registration key takes the place of the token.
   */
  fun startSsoLogin(requestId: String, portalString: String, userName: String) = liveData<Resource<LoginResponse>> {
    Timber.v("_startSsoLogin START")

    if (portalString.isBlank()) {
      emit(Resource.error(Constants.ERROR))
      return@liveData
    }

    val portal = Portal(
      portalString, userName
    )

    if (requestId.isBlank()) {
      Timber.e("Invalid RequestId found while performing sso Authentication.")

      Timber.v("ERROR, Emitting Response")
      emit(Resource.error(Constants.ERROR))

      return@liveData
    }

    try {

      Timber.v("Loading... Emitting Response")

      emit(Resource.loading(null))
      // Any exception from here on, including a null body, is caught below and emitted as an error
      // carrying its message.
      val response = ssoAuthenticationInfoService.getSSOAuthenticationInfo(portal, requestId)
      if (response.isSuccessful) {

        Timber.v("Getting sso authentication info Success")

        // The non-null assertion turns an empty successful body into an exception, which the catch
        // emits as an error.
        val authInfo = response.body()!!
        httpClientManager.setAuthentication(
          authInfo.getTemporaryUserName(),
          authInfo.getTemporaryPassword(), authInfo.token
        )

        // The remote-kill flag is wrapped in Result.success, so a registration under remote kill
        // ends in an error.
        if (authInfo.deviceRegistration != null) {
          handleResult(
            Result.success(authInfo.deviceRegistration.isRemoteKillControl()),
            LoginType.SAML,
            authInfo.deviceRegistration, this
          )
          return@liveData
        }

        Timber.v("Success, Emitting Response")

        emit(
          Resource.success(
            LoginResponse(
              data = authInfo.token,
              loginType = LoginType.SAML
            )
          )
        )
      } else {
        Timber.v("ERROR, Emitting Response")
        emit(Resource.error(Constants.ERROR))
      }
    } catch (e: Exception) {
      Timber.d(e)

      Timber.v("ERROR, Emitting Response")
      emit(Resource.error(e.message.toString()))
    }
  }

  /**
   * Trades the current client session token for a global token and inventory for corp. It takes
   * the auth8 token and the url of the first eDX inventory entry and fetches a further session
   * with them. When that session has a token, the host and token are stored under keys built from
   * userUniqueKey, the galaxy client is pointed at the host, and the token is returned. With no
   * session, a failed call or any missing or blank piece, it returns null.
   */
  suspend fun fetchEdcastToken(userUniqueKey: String, corp: String): String? {

    httpClientManager.session?.let { session ->
      val globalAuthInfo =
        globalSessionService.fetchTokenAndInventory(session.getSessionToken(), corp)

      if (globalAuthInfo?.isSuccessful == true) {
        globalAuthInfo.body()?.data?.let { authInfo ->
          val Auth8Token = authInfo.token?.auth8
          val edcastBaseUrl =
            authInfo.inventory?.eDX?.firstOrNull()?.url

          // Both values must be non-blank, or nothing is stored and the method falls through to
          // null.
          if (!Auth8Token.isNullOrBlank() && !edcastBaseUrl.isNullOrBlank()) {
            Timber.v("GALAXY GLOBAL_SSO_TAG------------ Auth8Token: [redacted]")
            Timber.v("GALAXY GLOBAL_SSO_TAG------------ edcastBaseUrl: $edcastBaseUrl")

            val edcastAuthSession = globalSessionService.fetchEdcastAuthSession(
              url = edcastBaseUrl,
              auth8Token = Auth8Token
            )
            val edcastToken = edcastAuthSession?.token
            edcastToken?.let { token ->
              Timber.v("GALAXY GLOBAL_SSO_TAG------------ final Step - GALAXY BE ON - edcastToken: [redacted]")
              globalSessionInfoManager.storage.putValue(
                EdcastTokenStore.hostUrlKey(userUniqueKey),
                edcastBaseUrl
              )
              globalSessionInfoManager.storage.putValue(EdcastTokenStore.jwtTokenKey(userUniqueKey), token)
              // The LXP calls go to this host with this token from now on.
              galaxyHttpClientManager.baseUrl = (if (edcastBaseUrl.endsWith("/")) edcastBaseUrl else "$edcastBaseUrl/").toHttpUrl()
              globalSessionInfoManager.saveJwtToken(token)
              return token
            }

          }
        }
      }
    }
    return null
  }

  /**
   * Tears down the login state. On logout it drops the stored last-session token and the global
   * session. It then removes the current server session unless that session is the saved PIN
   * session, and removes the PIN session only when removeLocalSession is set. Queued calls are
   * cancelled and the client session and loginHandler are cleared last, after the session token
   * has been read.
   */
  fun clearLoginSession(
    user: User,
    loginBackupSessionUtil: AuthSessionManager,
    isLogout: Boolean,
    removeLocalSession: Boolean
  ) {
    val storedLastUserData = loginBackupSessionUtil.storage.getValue(
      loginBackupSessionUtil.lastSessionTokenKey(user)
    )
    // The last-session key is removed only on logout and only when a non-blank value is stored
    // under it.
    if (storedLastUserData.isNotBlank()) {
      if (isLogout) {
        val lastSessionKey = loginBackupSessionUtil.lastSessionTokenKey(user)
        if (loginBackupSessionUtil.storage.contains(lastSessionKey)) {
          loginBackupSessionUtil.storage.remove(
            lastSessionKey
          )
        }
      }
    }


    // This is read before the session is set to null below, and the same value is compared with
    // the PIN session token afterwards.
    val currentSessionToken = httpClientManager.session?.getSessionToken()
    if (isLogout) removeGlobalSession(
      user.uniqueKey, user.portal.corp, currentSessionToken
    )


    val pinSession = loginBackupSessionUtil.getPinSession(user)
    // For example, if the current token equals the PIN session token, it is kept here, so a clear
    // with removeLocalSession false leaves the PIN session in place on the server.
    if (currentSessionToken != pinSession?.token && currentSessionToken != null) {
      deviceRegistrationService.removeSession(currentSessionToken)
    }

    if (removeLocalSession && pinSession?.token != null) {
      deviceRegistrationService.removeSession(pinSession.token)
    }

    //cancel all other previous calls and clear session
    val client = httpClientManager.okHttpClient
    // Only queued calls are cancelled, and calls already running are left to finish.
    client.dispatcher.queuedCalls().forEach {
      it.cancel()
    }
    httpClientManager.session = null
    loginHandler.reset()
  }

  /**
   * Sends the MFA registration. Unlike verifyMfa, a successful response with a null body counts as
   * success, and nothing is stored and the client is not signed again. 401, FatalApiException and
   * other failures map as in verifyMfa, but FatalApiException is not logged here.
   */
  suspend fun registerMfa(body: MfaAuthenticatePostBody): Resource<MfaRegisterActionModel> {
    return try {
      val response = mfaService.performMFARegisterRequest(body)

      if (response.isSuccessful) {
        val resp = response.body()

        return if (resp != null && resp.isErrorCase()) {
          Resource.error(
            response.message(),
            MfaRegisterActionModel(errorCode = resp.errorCode, errorMsg = resp.errorMessage)
          )
        } else {
          Resource.success(MfaRegisterActionModel())
        }
      } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        Resource.error(
          response.message(),
          MfaRegisterActionModel(
            errorCode = MFAResultCodes.SessionTimeOutError.value
          )
        )
      } else {
        Resource.error(response.message(), null)
      }
    } catch (ex: FatalApiException) {
      Resource.error(
        "No Network - cancelling network request - No request will go out.",
        MfaRegisterActionModel(errorCode = MFAResultCodes.OfflineError.value)
      )
    } catch (ex: Exception) {
      Timber.d(ex)
      Resource.error(ex.message.toString(), null)
    }
  }

  /**
   * Signs in with the session that the SSO web page made, [requestId] being the id its return URL
   * carries, on the portal of the login in progress.
   */
  fun loginWithAuthCode(requestId: String): LiveData<AuthenticationState> = liveData {
    // The portal is read from loginHandler.portalUrl, the login in progress, and the same portal
    // serves the session request and the user fetch.
    val portal = Portal(loginHandler.portalUrl)
    try {
      httpClientManager.setBaseUrl(portal.baseUrl.toString().toHttpUrl())
      // await suspends until the session data arrives. A null session, or a blank token or secret,
      // ends in InvalidAuthentication before the client is signed in.
      val session = ssoAuthenticationInfoService.getSsoSessionData(requestId, portal.corp).await()
      val token = session?.token
      val secret = session?.secret
      if (token.isNullOrBlank() || secret.isNullOrBlank()) {
        emit(AuthenticationState.InvalidAuthentication(Constants.ERROR))
        return@liveData
      }
      // An SSO session is signed without a password.
      httpClientManager.setAuthentication(token, secret, "")
      // A null user means the sign-in succeeded but no portal user came back, and this is reported
      // as InvalidAuthentication.
      val user = userUtil.fetchPortalUser(portal, LoginType.SSO.value)
      if (user == null) {
        emit(AuthenticationState.InvalidAuthentication(Constants.ERROR))
      } else {
        user.loginMethod = AmplitudeEventTracker.LoginMethodType.SSO
        emit(AuthenticationState.Authenticated(user))
      }
    } catch (exception: TokenAuthenticationFailedException) {
      emit(AuthenticationState.AuthenticationExpired(exception.message.toString()))
    } catch (exception: UnsuccessfulRequestException) {
      emit(AuthenticationState.InvalidAuthentication(exception.message.toString()))
    } catch (exception: InvalidResponseException) {
      emit(AuthenticationState.InvalidAuthentication(exception.message.toString()))
    }
  }

  /**
   * Signs in with username and password on [portal]; [session] is the attempt the credentials
   * screen started.
   */
  fun loginWithCredentials(
    portal: String,
    credentials: Credentials,
    session: PinUtil.PinSession
  ): LiveData<AuthenticationState> = liveData {
    // session is read only for this log line. Each state the flow produces is forwarded into the
    // LiveData as it is emitted.
    Timber.v("loginWithCredentials started at ${session.timestamp}")
    LoginWithCredentialsFlow(portal, this@LoginUtil, credentials).collectInto(FlowCollector { emit(it) })
  }

  /**
   * Signs in with a device registration (registration key and temporary PIN).
   */
  fun authenticateDevice(registration: DeviceRegistration): LiveData<AuthenticationState> = liveData {
    // The same fixed message is passed for both failure cases, and each state is forwarded into
    // the LiveData as it is emitted.
    DeviceRegistrationLogin(registration, this@LoginUtil, DEVICE_REGISTRATION_FAILED, DEVICE_REGISTRATION_FAILED)
      .invoke(FlowCollector { emit(it) })
  }

  /**
   * Ends an SSO sign-in that came with a device registration: a remote-kill registration may not
   * sign in, any other goes on as a login of [loginType].
   */
  private suspend fun handleResult(
    result: Result<Boolean>,
    loginType: LoginType,
    registration: DeviceRegistration,
    scope: LiveDataScope<Resource<LoginResponse>>
  ) {
    // getOrDefault(true) makes a failed Result count the same as a remote-kill registration, so
    // both emit an error. Only false gives success, with the registration key as the data.
    if (result.getOrDefault(true)) {
      scope.emit(Resource.error(Constants.ERROR))
    } else {
      scope.emit(Resource.success(LoginResponse(data = registration.deviceRegistrationKey, loginType = loginType)))
    }
  }

  /**
   * Signs out of the global session on the server only when both stored credentials and a session
   * token exist. It always clears the user's stored host url and JWT, cancels the galaxy client's
   * queued calls and drops its config, so local state is cleared even when the server call is
   * skipped.
   */
  fun removeGlobalSession(userUniqueKey: String, corp: String, sessionToken: String?) {
    val (email, password) = globalSessionInfoManager.getStoredCredentials(userUniqueKey)

    if (email != null && password != null && sessionToken != null) {
      globalSessionService.signOutLXPAuthSession(sessionToken, corp)
    }

    globalSessionInfoManager.apply {
      storage.remove(EdcastTokenStore.hostUrlKey(userUniqueKey))
      // Also clear the specific JWT token
      storage.remove(EdcastTokenStore.jwtTokenKey(userUniqueKey))
    }

    //cancel all other previous calls and clear session
    val client = galaxyHttpClientManager.client
    client.dispatcher.queuedCalls().forEach {
      it.cancel()
    }
    galaxyHttpClientManager.config = null
    Timber.v("GALAXY GLOBAL_SSO_TAG------------ ----------removeGlobalSession Complete")

  }

  companion object {
    /**
     * This one message is shown whether the key or the PIN was wrong.
     */
    private const val DEVICE_REGISTRATION_FAILED = "The registration key or PIN is not correct."
  }
}
