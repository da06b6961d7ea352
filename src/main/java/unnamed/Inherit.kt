/*
 * Declares three constants, Inherit, SecureOn and SecureOff, with no fields or behavior.
 */
package unnamed

enum class Inherit {
    Inherit,
    SecureOn,
    SecureOff
}
