/*
 * Suspends until the screen sync repository's sync() returns.
 */
package unnamed

class SuspendCallLambda(
    private val source: ScreenSyncRepository
) {
    suspend fun run() {
        source.sync()
    }
}
