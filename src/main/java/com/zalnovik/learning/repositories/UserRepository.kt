package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.BiometricInfo
import com.zalnovik.learning.models.PinInfo
import com.zalnovik.learning.models.User
import io.objectbox.Box
import io.objectbox.BoxStore
import java.util.Date
import javax.inject.Inject

/**
 * Keeps the signed-in users in the store, one row per portal user id.
 */
class UserRepository @Inject constructor(boxStore: BoxStore) : IUserRepository {

    private val userBox: Box<User> = boxStore.boxFor(User::class.java)

    override val isBiometricRegisteredForAnyUser: Boolean
        get() = userBox.all.any { it.shouldShowBiometric() }

    /**
     * Saving a user stamps it as the last one signed in, which is the one signed in again at start.
     */
    override fun updateUser(user: User) {
        user.lastLogin = Date()
        userBox.put(user)
    }

    override fun deleteUser(user: User) {
        userBox.remove(user.id)
    }

    override fun cancelPinBio(user: User, isAuthorized: Boolean): User {
        user.pinInfo = PinInfo(hasCancelledPIN = true)
        user.biometricInfo = BiometricInfo(hasBiometricAuthenticated = false, hasCancelledBiometric = true)
        if (isAuthorized) {
            userBox.put(user)
        }
        return user
    }

    override fun mapDBOnlyFields(user: User) {
        val stored = userBox.get(user.id) ?: return
        // The same id on another portal is another person; nothing is carried over then.
        if (stored.portalString != user.portalString) return
        user.pinInfo = stored.pinInfo
        user.qrCodeBase64 = stored.qrCodeBase64
        user.loginMethod = user.loginMethod ?: stored.loginMethod
        user.lastLogin = stored.lastLogin
        user.timeZoneUtcOffset = stored.timeZoneUtcOffset
        user.userTitle = stored.userTitle
        if (user.skillsPermissions.targetId == 0L) {
            user.skillsPermissions.targetId = stored.skillsPermissions.targetId
        }
    }
}
