/*
 * Declares how a portal user is fetched, built from session info, chosen from a list and updated,
 * and how a session is launched, including handling of an MFA authentication response.
 */
package unnamed

import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.SessionInfo
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.mfa.MFAAuthenticateResponse
import com.zalnovik.learning.models.mfa.Mfa

interface MfaUserRepository {
    suspend fun fetchPortalUser(portal: Portal, userId: Int): User?
    suspend fun updateUser(user: User): User
    fun selectUser(users: List<User>): User?
    fun createUserFromSession(sessionInfo: SessionInfo, password: String, userId: Long, portal: Portal, mfa: Mfa?, similarEmail: Boolean?): User
    fun handleMfaResponse(response: MFAAuthenticateResponse)
    suspend fun launchSession(password: String, userId: Long, portal: Portal, mfaissuer: Int, fromGlobalSearch: Boolean, launchAutoLmsFallback: Boolean): User?
}
