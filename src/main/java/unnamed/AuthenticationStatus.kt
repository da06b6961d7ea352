package unnamed

/**
 * Whether the e-sign dialog's username and password are the signed-in user's (ESignCredentialsAuthenticationHandler).
 */
enum class AuthenticationStatus {
    AUTHENTICATED,
    FAILED
}
