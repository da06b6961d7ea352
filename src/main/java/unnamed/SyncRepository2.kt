package unnamed

/**
 * What the screens' one-line sync / refresh / reload lambdas run: the repository (or the view model over it) that
 * brings a screen's data up to date (the skills screens' reload lambdas too).
 */
interface SyncRepository2 {
    suspend fun sync()

    suspend fun refresh()

    suspend fun reload()

    suspend fun load()

    fun isSynced(): Boolean
}
