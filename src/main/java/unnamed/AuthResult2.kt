package unnamed

import androidx.biometric.BiometricPrompt

/**
 * Outcome of an authentication prompt; Success may carry no crypto handle.
 */
sealed class AuthResult2 {
    data class Success(
        val cryptoObject: BiometricPrompt.CryptoObject?
    ) : AuthResult2()

    data class Error(
        val code: Int,
        val message: CharSequence
    ) : AuthResult2()

    object Lockout : AuthResult2()

    object Cancelled : AuthResult2()
}
