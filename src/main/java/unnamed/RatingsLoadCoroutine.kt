/*
 * Lets a caller run the repository's sync from a coroutine.
 */
package unnamed

class RatingsLoadCoroutine(
    private val loader: ScreenSyncRepository,
) {

    suspend fun load() {
        loader.sync()
    }
}
