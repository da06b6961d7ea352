package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IUserRepository

/**
 * Turns biometric sign-in off for the user: the biometric prompt is no longer offered. The change
 * is stored only for an authorized user.
 */
fun IUserRepository.cancelBiometric(user: User, isAuthorized: Boolean) {
    user.biometricInfo.hasBiometricAuthenticated = false
    user.biometricInfo.hasCancelledBiometric = true
    if (isAuthorized) updateUser(user)
}

/**
 * Turns PIN sign-in off for the user: the PIN is forgotten. The change is stored only for an
 * authorized user.
 */
fun IUserRepository.cancelPin(user: User, isAuthorized: Boolean) {
    user.pinInfo.pin = ""
    user.pinInfo.hasCancelledPIN = true
    if (isAuthorized) updateUser(user)
}
