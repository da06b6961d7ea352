package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface SyncRepository {
    /**
     * Only upload and fetchByKey default to Dispatchers.IO. fetchById needs an explicit
     * dispatcher.
     */
    suspend fun upload(data: ArrayList<*>, endPoint: String, userId: Long, dispatcher: CoroutineDispatcher = Dispatchers.IO): Any?
    suspend fun fetchById(userId: Long, endPoint: String, dispatcher: CoroutineDispatcher): Any?
    suspend fun fetchByKey(endPoint: String, dispatcher: CoroutineDispatcher = Dispatchers.IO): Any?
}
