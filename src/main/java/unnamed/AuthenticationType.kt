/*
 * Enumerates the five authentication kinds, from NONE to SSO.
 */
package unnamed

enum class AuthenticationType {
    NONE,
    PIN,
    CREDENTIALS,
    BIOMETRIC,
    SSO
}
