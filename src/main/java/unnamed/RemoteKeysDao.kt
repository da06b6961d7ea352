/*
 * Stores smart cards' paging remote keys in an ObjectBox box. Key lookups and inserts run on the
 * dispatcher the caller passes, removal by user and collection type queries the box directly, and
 * removal of all of a user's keys runs in a child coroutine scope; each helper task gets this DAO
 * as its first argument.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardRemoteKeys
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardRemoteKeys_
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The stored page keys of the smart cards of a paged list (MyLearningsPagingSource), by card key.
 * Its reads and writes are the first commit's lambdas over it (SmartCardRemoteKeyQuery, SmartCardKeySyncTask,
 * SmartCardKeysCleaner).
 */
class RemoteKeysDao(boxStore: BoxStore) {

    internal val box = boxStore.boxFor<SmartCardRemoteKeys>()

    suspend fun getRemoteKeys(smartCardKey: String, dispatcher: CoroutineDispatcher): SmartCardRemoteKeys? =
        withContext(dispatcher, SmartCardRemoteKeyQuery(this, smartCardKey))

    fun deleteKeys(portalUserKey: String, collectionType: SmartCardCollectionType) {
        // Matches rows of both the user and the collection type's id widened to a long; use closes
        // the query once its matches are removed.
        box.query(
            SmartCardRemoteKeys_.portalUserKey.equal(portalUserKey)
                .and(SmartCardRemoteKeys_.smartCardCollectionType.equal(collectionType.typeId.toLong()))
        ).build().use { it.remove() }
    }

    suspend fun insertKeys(keys: List<SmartCardRemoteKeys>, portalUserKey: String, dispatcher: CoroutineDispatcher) {
        withContext(dispatcher, SmartCardKeySyncTask(this, portalUserKey, ArrayList(keys)))
    }

    suspend fun deleteRemoteKeys(portalUserKey: String) {
        coroutineScope(SmartCardKeysCleaner(this, portalUserKey))
    }
}
