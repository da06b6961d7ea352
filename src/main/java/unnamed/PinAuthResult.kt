/*
 * Four possible outcomes of a PIN authentication attempt.
 */
package unnamed

enum class PinAuthResult {
    AUTHENTICATED,
    FAILED,
    CANCELLED_PIN,
    REACHED_MAXIMUM_ATTEMPT
}
