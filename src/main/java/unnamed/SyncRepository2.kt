package unnamed

/**
 * A screen's reload source as the skills' coroutine lambdas run it: sync() loads, refresh() loads again.
 */
interface SyncRepository2 {
    suspend fun sync()
    suspend fun refresh()
}
