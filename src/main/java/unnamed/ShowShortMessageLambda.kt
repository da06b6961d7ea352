/*
 * Suspends while the lock shows the stored message with the short toast duration.
 */
package unnamed

class ShowShortMessageLambda(
    private val lock: SingleFlightLock,
    private val message: String
) {
    suspend operator fun invoke() {
        lock.show(
            message = message,
            duration = ToastDuration.Short
        )
    }
}
