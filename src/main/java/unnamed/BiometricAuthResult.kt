/*
 * Models a biometric prompt's outcome as success with an optional crypto object, a coded error,
 * lockout, or cancellation.
 */
package unnamed

import androidx.biometric.BiometricPrompt

sealed class BiometricAuthResult {
    data class Success(
        val cryptoObject: BiometricPrompt.CryptoObject?
    ) : BiometricAuthResult()

    data class Error(
        val code: Int,
        val message: CharSequence
    ) : BiometricAuthResult()

    object Lockout : BiometricAuthResult()

    object Cancelled : BiometricAuthResult()
}
