package unnamed

class RatingsLoadCoroutine(
    private val loader: SyncRepository2,
) {

    /**
     * Suspends until sync returns; any exception reaches the caller.
     */
    suspend fun load() {
        loader.sync()
    }
}
