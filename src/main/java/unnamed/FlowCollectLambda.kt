/*
 * Suspends the caller while the repository's collectUpdates runs and returns only when that call
 * returns.
 */
package unnamed

class FlowCollectLambda(private val flow: ScreenSyncRepository) {
    suspend operator fun invoke() {
        flow.collectUpdates()
    }
}
