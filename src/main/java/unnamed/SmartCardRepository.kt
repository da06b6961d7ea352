package unnamed

import androidx.paging.PagingSource
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardDbUtils
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The stored smart cards of a paged list (My learning): the cards of a user's collection, in their list order.
 * SmartCardRepository.java is the decompiled form of this interface (its suspend functions as Continuation methods);
 * these are the members its callers (MyLearningsRepository, MyLearningsPagingSource) use, as they call them.
 */
interface SmartCardRepository {

    /**
     * A factory of paging sources over the cards of [portalUserKey]'s [listType] collection; each source is
     * invalidated when the collection changes.
     */
    fun observeItemsPager(portalUserKey: String, listType: SmartCardCollectionType): () -> PagingSource<Int, SmartCardModel>

    /**
     * Takes the collection's cards out of it (a refresh loads its first page again) and returns them.
     */
    suspend fun fetchCollectionItems(collection: SmartCardCollection, dispatcher: CoroutineDispatcher): List<SmartCardModel>

    /**
     * Stores [items] and adds them to [collection].
     */
    suspend fun saveCollection(
        items: List<SmartCardModel>,
        portalUserKey: String,
        sourceApi: SmartCardDbUtils.SmartCardSourceApi,
        collection: SmartCardCollection,
        dispatcher: CoroutineDispatcher
    )

    /**
     * Removes the collections of [portalUserKey] and the cards stored for it.
     */
    fun deleteCollection(portalUserKey: String)
}
