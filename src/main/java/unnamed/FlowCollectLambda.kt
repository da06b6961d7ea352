package unnamed

class FlowCollectLambda(private val flow: SyncRepository2) {
    /**
     * Suspends the caller until collectUpdates returns.
     */
    suspend operator fun invoke() {
        flow.collectUpdates()
    }
}
