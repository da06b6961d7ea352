/*
 * Stores RemoteKeys in an ObjectBox box, each entry tagged with a logged-in user id and a
 * corporation name. The box is internal, and this repository is passed to SaveRemoteKeysAction and
 * RemoteKeyLookup. Every operation runs on the dispatcher the caller passes in.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.RemoteKeys
import com.zalnovik.learning.models.observationChecklist.RemoteKeys_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RemoteKeysRepository @Inject constructor(boxStore: BoxStore) : SyncRepository {

    internal val remoteKeysBox: Box<RemoteKeys> = boxStore.boxFor(RemoteKeys::class.java)

    override suspend fun fetchById(userId: Long, corporationName: String, dispatcherIO: CoroutineDispatcher) {
        // Deletes, rather than returns, every key whose user id matches and whose corporation name
        // matches exactly, case included.
        withContext(dispatcherIO) {
            remoteKeysBox
                .query {
                    equal(RemoteKeys_.loggedInUserId, userId)
                    and()
                    equal(RemoteKeys_.corpName, corporationName, QueryBuilder.StringOrder.CASE_SENSITIVE)
                }
                .remove()
        }
    }

    override suspend fun upload(keysToSave: ArrayList<RemoteKeys>, corporationName: String, userId: Long,
                                dispatcherIO: CoroutineDispatcher) =
        // A key already stored for this corporation and user is updated in place (it takes the stored id).
        withContext(dispatcherIO, SaveRemoteKeysAction(this, corporationName, userId, keysToSave))

    /**
     * Runs the lookup by key on the given dispatcher and returns its result.
     */
    override suspend fun fetchByKey(key: String, dispatcherIO: CoroutineDispatcher) = withContext(dispatcherIO) {
        RemoteKeyLookup(this@RemoteKeysRepository, key).fetch()
    }

}
