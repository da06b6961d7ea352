package unnamed

/**
 * Whether the e-sign dialog's username and password are the signed-in user's (ESignAuthenticationHandler2).
 */
enum class AuthenticationStatus {
    AUTHENTICATED,
    FAILED
}
