package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardDbUtils
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel_
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection_
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The ObjectBox store of paged smart-card lists: [SmartCardCollection]s (one per user key and list type) holding
 * their [SmartCardModel]s, ordered by their list position (myLearningIndex).
 */
class SmartCardDao(private val boxStore: BoxStore) : SmartCardDataSource {

    private val cards = boxStore.boxFor<SmartCardModel>()
    private val collections = boxStore.boxFor<SmartCardCollection>()

    private fun findCollection(portalUserKey: String, type: SmartCardCollectionType): SmartCardCollection? =
        collections.query(
            SmartCardCollection_.portalUserKey.equal(portalUserKey)
                .and(SmartCardCollection_.type.equal(type.typeId.toLong()))
        ).build().use { it.findFirst() }

    /**
     * The collection of [id] (a user key) and [collection] type, created when there is none yet.
     */
    override suspend fun fetchCollection(id: String, collection: SmartCardCollectionType, details: CoroutineDispatcher): SmartCardCollection =
        withContext(details) {
            findCollection(id, collection) ?: SmartCardCollection(portalUserKey = id, type = collection).also { collections.put(it) }
        }

    /**
     * Removes every collection of [id] (a user key); the number removed.
     */
    override suspend fun deleteCollections(id: String, dispatcher: CoroutineDispatcher): Any = withContext(dispatcher) {
        collections.query(SmartCardCollection_.portalUserKey.equal(id)).build().use { it.remove() }
    }
}
