package unnamed

/**
 * What the screens' one-line sync / refresh / reload lambdas run: the repository (or the view model over it) that
 * brings a screen's data up to date (the skills screens' reload lambdas too), and what their completion handlers ask
 * of it (ErrorHandlerAction, ErrorStateHandler, UnfollowOfflineErrorHandler).
 */
interface ScreenSyncRepository {
    suspend fun sync()

    suspend fun refresh()

    suspend fun reload()

    suspend fun load()

    fun isSynced(): Boolean

    suspend fun saveData()

    suspend fun collectUpdates()

    fun isRunning(): Boolean

    fun isOnline(): Boolean
}
