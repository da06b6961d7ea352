/*
 * Returns the current user's QR code, asking the service only when the user object holds none,
 * then keeping the result on that user and persisting it.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.IUserQRCodeService
import javax.inject.Inject
import unnamed.UserDao

open class UserQRCodeRepository @Inject constructor(private val currentUser: User, private val service: IUserQRCodeService, private val userDao: UserDao) : IUserQRCodeRepository {
    override suspend fun fetchUserQRCode(): String {

        // Use the cached code when one is stored
        if (currentUser.qrCodeBase64.isNotEmpty()) {
            return currentUser.qrCodeBase64
        }

        val qrInfo = service.getUserQRCode()

        // The value is set on the user before the DAO update, so the stored record includes it.
        currentUser.qrCodeBase64 = qrInfo.await()
        userDao.update(currentUser)

        return currentUser.qrCodeBase64
    }

}
