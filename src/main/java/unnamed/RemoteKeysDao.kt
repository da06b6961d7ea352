package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardRemoteKeys
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardRemoteKeys_
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The stored page keys of the smart cards of a paged list (MyLearningsPagingSource), by card key.
 */
class RemoteKeysDao(boxStore: BoxStore) {

    private val box = boxStore.boxFor<SmartCardRemoteKeys>()

    suspend fun getRemoteKeys(smartCardKey: String, dispatcher: CoroutineDispatcher): SmartCardRemoteKeys? =
        withContext(dispatcher) {
            box.query(SmartCardRemoteKeys_.keyForSmartCardRemoteKey.equal(smartCardKey)).build().use { it.findFirst() }
        }

    fun deleteKeys(portalUserKey: String, collectionType: SmartCardCollectionType) {
        box.query(
            SmartCardRemoteKeys_.portalUserKey.equal(portalUserKey)
                .and(SmartCardRemoteKeys_.smartCardCollectionType.equal(collectionType.typeId.toLong()))
        ).build().use { it.remove() }
    }

    suspend fun insertKeys(keys: List<SmartCardRemoteKeys>, portalUserKey: String, dispatcher: CoroutineDispatcher) {
        withContext(dispatcher) {
            // A card's keys replace the ones stored for it before.
            val cardKeys = keys.map { it.keyForSmartCardRemoteKey }.toTypedArray()
            box.query(
                SmartCardRemoteKeys_.portalUserKey.equal(portalUserKey)
                    .and(SmartCardRemoteKeys_.keyForSmartCardRemoteKey.oneOf(cardKeys))
            ).build().use { it.remove() }
            box.put(keys)
        }
    }

    fun deleteRemoteKeys(portalUserKey: String) {
        box.query(SmartCardRemoteKeys_.portalUserKey.equal(portalUserKey)).build().use { it.remove() }
    }
}
