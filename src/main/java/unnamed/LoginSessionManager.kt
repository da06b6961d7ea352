/*
 * Builds and stores a User from a portal's session data: launchSession and fetchPortalUser fetch
 * that data through corpInfoService, createUserFromSession takes it already fetched, and all three
 * pass it to buildUser. buildUser saves login info, builds the User with its permission, feature
 * and theme links, and writes each piece to its repository before returning it. updateUser reruns
 * launchSession with a stored user's fields, so it refetches and rewrites everything.
 * handleMfaResponse only writes token values into loginInfoManager's preferences, and selectUser
 * picks the most recent login from a list.
 */
package unnamed

import androidx.core.content.edit
import com.zalnovik.learning.models.BiometricInfo
import com.zalnovik.learning.models.Features
import com.zalnovik.learning.models.LXPFeature
import com.zalnovik.learning.models.LoginType
import com.zalnovik.learning.models.PerformanceFeature
import com.zalnovik.learning.models.Permissions
import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.SessionInfo
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.mfa.MFAAuthenticateResponse
import com.zalnovik.learning.models.mfa.Mfa
import com.zalnovik.learning.models.mfa.toMfaModel
import com.zalnovik.learning.repositories.FeaturesRepository
import com.zalnovik.learning.repositories.IPermissionsRepository
import com.zalnovik.learning.repositories.IThemeRepository
import com.zalnovik.learning.repositories.IUserRepository
import com.zalnovik.learning.services.CorpInfoService
import com.zalnovik.learning.services.InvalidResponseException
import com.zalnovik.learning.services.TokenAuthenticationFailedException
import com.zalnovik.learning.services.UnsuccessfulRequestException

import javax.inject.Inject

class LoginSessionManager @Inject constructor(
    val loginInfoManager: LoginInfoManager,
    val corpInfoService: CorpInfoService,
    val permissionsRepository: IPermissionsRepository,
    val featuresRepository: FeaturesRepository,
    val themeRepository: IThemeRepository,
    val userRepository: IUserRepository,
    val httpClientManager: NetworkClient,
    val dbUtils: DbUtils
) : MfaUserRepository {

    @Throws(
        UnsuccessfulRequestException::class,
        InvalidResponseException::class,
        TokenAuthenticationFailedException::class
    )
    override suspend fun launchSession(
        username: String,
        additionalParam: Long,
        portal: Portal,
        loginType: Int,
        hasBiometricAuthenticated: Boolean,
        hasCancelledBiometric: Boolean
    ): User {
        val portalUrl = portal.portalString
        val corpInfo = corpInfoService.getUserDetail(portalUrl).await()
        return buildUser(
            corpInfo,
            username,
            additionalParam,
            portal,
            loginType,
            hasBiometricAuthenticated,
            hasCancelledBiometric,
            allowPinBiometricLoginWithMFA = if (loginType == LoginType.CREDENTIALS.value) {
                corpInfo.allowPinBiometricLoginWithMFA
            } else null
        )
    }

    @Throws(
        UnsuccessfulRequestException::class,
        InvalidResponseException::class,
        TokenAuthenticationFailedException::class
    )
    override suspend fun fetchPortalUser(portal: Portal, loginType: Int): User {
        val portalUrl = portal.portalString
        val corpInfo = corpInfoService.getUserDetail(portalUrl).await()
        // The username is the portal's refID and the id is the session's userId. Biometric flags
        // start false and the MFA-related fields take their null defaults.
        return buildUser(
            corpInfo,
            corpInfo.user.refID,
            corpInfo.userId,
            portal,
            loginType,
            hasBiometricAuthenticated = false,
            hasCancelledBiometric = false
        )
    }

    override fun selectUser(users: List<User>): User? {
        // sortedWith is stable and ascending, so the last element has the greatest lastLogin, and
        // among equal values it is the last one in input order; an empty list gives null.
        return users.sortedWith(UserLastLoginComparator()).lastOrNull()
    }

    @Throws(
        UnsuccessfulRequestException::class,
        InvalidResponseException::class,
        TokenAuthenticationFailedException::class
    )
    override suspend fun updateUser(user: User): User {
        // Reuses the stored user's username, id, portal, login type and biometric flags, so the
        // result is a freshly fetched user rather than a copy.
        return launchSession(
            user.username,
            user.id,
            user.portal,
            user.loginType,
            user.biometricInfo.hasBiometricAuthenticated,
            user.biometricInfo.hasCancelledBiometric
        )
    }

    override fun createUserFromSession(
        sessionInfo: SessionInfo,
        userName: String,
        userId: Long,
        portal: Portal,
        mfaModel: Mfa?,
        allowPinBiometricLoginWithMFA: Boolean?
    ): User {
        // No network call here: the given session is used as is and the login type is always
        // CREDENTIALS.
        return buildUser(
            sessionInfo,
            userName,
            userId,
            portal,
            LoginType.CREDENTIALS.value,
            hasBiometricAuthenticated = false,
            hasCancelledBiometric = false,
            mfaModel,
            allowPinBiometricLoginWithMFA
        )
    }

    override fun handleMfaResponse(response: MFAAuthenticateResponse) {
        // Missing values are stored as empty strings rather than left unchanged.
        val awsHost = response.awsHost ?: ""
        val edit = loginInfoManager.prefs.edit()
        edit.putString("awsHost", awsHost)
        edit.apply()

        val jwt = response.jwtToken ?: ""
        val prefs = loginInfoManager.prefs
        prefs.edit {
            putString("jwtToken", jwt)
            // The fetch time is stamped together with the JWT, in a second, separate edit from the
            // awsHost one.
            putLong("lastSuccessfulFetchTime", System.currentTimeMillis())
        }
    }

    /**
     * Saves login info first, then builds the User and its linked permission, feature and theme
     * records, and persists them. Any repository failure propagates to the caller after login info
     * has already been saved.
     */
    fun buildUser(
        corpInfo: SessionInfo,
        username: String,
        additionalParam: Long,
        portal: Portal,
        loginType: Int,
        hasBiometricAuthenticated: Boolean,
        hasCancelledBiometric: Boolean,
        mfaModel: Mfa? = null,
        allowPinBiometricLoginWithMFA: Boolean? = null
    ): User {
        val sessionTime = corpInfo.permissions.general.sessionTime
        // sessionTime is in minutes: 30 becomes 30 * 60000 = 1,800,000 ms.
        val sessionTimeMs = sessionTime * 60000L
        // A blank username, including one of only spaces, falls back to the portal's refID.
        val userName = if (username.isBlank()) corpInfo.user.refID else username
        val hash = portal.portalString
        val jwt = corpInfo.jwt ?: ""
        val awsHost = corpInfo.awsHost ?: ""
        loginInfoManager.saveLoginInfo(
            sessionTimeMs, hash, userName, jwt, awsHost
        )

        var photoUrl = corpInfo.user.photoUrl ?: ""
        // If resolveUrl throws, the raw or empty URL from the session is kept instead of failing
        // the build.
        try {
            photoUrl = httpClientManager.resolveUrl(photoUrl)
        } catch (ex: Exception) {
            // keep the unresolved photo URL
        }

        val refID = corpInfo.user.refID
        val firstName = corpInfo.user.firstName
        val lastName = corpInfo.user.lastName

        // Fallback patterns when the portal sends no date or time format.
        val dateFormat = corpInfo.dateFormat ?: "MM/dd/yyyy"
        val timeFormat = corpInfo.timeFormat ?: "h:mm a"
        val locale = corpInfo.language
        val portalString = portal.portalString
        val amplitudeInfo = corpInfo.amplitude
        // Without that section in the session, the key is empty and anonymizePortal is false.
        val apiKey = amplitudeInfo?.apiKey ?: ""
        val anonymizePortal = amplitudeInfo?.anonymizePortal ?: false
        val loginMessage = corpInfo.loginMessage

        val biometricInfo = BiometricInfo(
            hasBiometricAuthenticated = hasBiometricAuthenticated,
            hasCancelledBiometric = hasCancelledBiometric
        )


        val customLinks = corpInfo.customLinks
        val guid = corpInfo.user.guid ?: ""

        val user = User(
            id = additionalParam,
            username = userName,
            refID = refID,
            firstName = firstName,
            lastName = lastName,
            photoUrl = photoUrl,
            timeZoneCode = corpInfo.timeZoneCode,
            timeZoneOffSet = corpInfo.timeZoneOffSet,
            timeZoneId = corpInfo.timeZoneId,
            language = locale,
            dateFormat = dateFormat,
            timeFormat = timeFormat,
            portalString = portalString,
            apiKey = apiKey,
            anonymizePortal = anonymizePortal,
            loginMessage = loginMessage,
            biometricInfo = biometricInfo,
            loginType = loginType,
            customLinks = customLinks,
            guid = guid,
            allowPinBiometricLoginWithMFA = allowPinBiometricLoginWithMFA,
            mfaModel = mfaModel?.toMfaModel()
        )
        // The general permissions are keyed by the same id as the user before they are linked and
        // stored.
        corpInfo.permissions.general.id = additionalParam
        // create the permissions linked to the user
        val permission =
            Permissions().also {
                it.id = additionalParam
            }

        // This key links the features and both feature records to the user's id and portal.
        val portalUserKey = dbUtils.createPortalUserKey(user.id, user.portalString)

        val features = Features(
            portalUserKey = portalUserKey
        )
        val corpTheme = corpInfo.theme
        if (corpTheme != null) {
            // The portal theme is re-keyed to this user and its stored id is set to 0 before
            // themeRepository.update.
            corpTheme.key = user.uniqueKey
            corpTheme.objectboxID = 0L
            themeRepository.update(corpTheme)
        }

        permission.general.target = corpInfo.permissions.general
        permission.lms.target = corpInfo.permissions.LMS

        permission.epm.target = corpInfo.permissions.EPM

        // A feature section sent by the portal is reused and stamped with the key; a missing one
        // is replaced by a default record with the same key.
        features.lxp.target = corpInfo.features?.LXP?.also {
            it.portalUserKey = portalUserKey
        } ?: LXPFeature(portalUserKey = portalUserKey)
        features.performance.target = corpInfo.features?.performance?.also {
            it.portalUserKey = portalUserKey
        } ?: PerformanceFeature(portalUserKey = portalUserKey)

        user.permissions.target = permission
        user.features.target = features
        // This can be null when the portal sends no theme.
        user.theme.target = corpInfo.theme


        // The linked records are stored first, then mapDBOnlyFields runs on the user, and the user
        // is stored last.
        permissionsRepository.putGeneralPermissions(corpInfo.permissions.general)
        permissionsRepository.putLmsPermissions(corpInfo.permissions.LMS)
        permissionsRepository.putEPMPermissions(corpInfo.permissions.EPM)
        permissionsRepository.putPermissions(permission)
        featuresRepository.putFeatures(features)
        userRepository.mapDBOnlyFields(user)
        userRepository.updateUser(user)

        return user
    }

    class UserLastLoginComparator : Comparator<User> {
        override fun compare(first: User, second: User): Int {
            // compareValues treats a null lastLogin as smaller than any value, so such users sort
            // first.
            return compareValues(first.lastLogin, second.lastLogin)
        }
    }

}
