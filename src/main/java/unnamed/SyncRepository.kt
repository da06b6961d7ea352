/*
 * Declares suspend sync operations on RemoteKeys for an account and corporation name; upload and
 * fetchByKey default to Dispatchers.IO, while fetchById needs its dispatcher passed in.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import com.zalnovik.learning.models.observationChecklist.RemoteKeys

interface SyncRepository {
    suspend fun upload(remoteKeys: ArrayList<RemoteKeys>, corpName: String, accountId: Long, dispatcher: CoroutineDispatcher = Dispatchers.IO)
    suspend fun fetchById(accountId: Long, corpName: String, dispatcher: CoroutineDispatcher)
    suspend fun fetchByKey(key: String, dispatcher: CoroutineDispatcher = Dispatchers.IO): RemoteKeys?
}
