package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.User

interface IUserRepository {

    /**
     * True when some stored user has turned biometric login on and not off again.
     */
    val isBiometricRegisteredForAnyUser: Boolean

    fun updateUser(user: User)

    fun deleteUser(user: User)

    /**
     * Turns PIN and biometric login off for the user and returns it; the change is stored only for
     * an authorized user.
     */
    fun cancelPinBio(user: User, isAuthorized: Boolean): User

    /**
     * Copies onto a user freshly built from the session the fields that only the store holds (PIN,
     * QR code, check-ins profile, skills permissions ...), so saving it keeps them.
     */
    fun mapDBOnlyFields(user: User)
}
