package unnamed

/**
 * Outcome of an authentication prompt; Success may carry no crypto handle.
 */
sealed class AuthResult2 {
    data class Success(
        val cryptoObject: AuthPrompt.CryptoHandle?
    ) : AuthResult2()

    data class Error(
        val code: Int,
        val message: CharSequence
    ) : AuthResult2()

    object Lockout : AuthResult2()

    object Cancelled : AuthResult2()
}
