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
class SmartCardDao(private val boxStore: BoxStore) : SmartCardRepository, SmartCardDataSource {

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

    override suspend fun fetchItems(id: String, dispatcher: CoroutineDispatcher): Any = withContext(dispatcher) {
        collections.query(SmartCardCollection_.portalUserKey.equal(id)).build().use { it.find() }
            .flatMap { it.smartCards.toList() }
    }

    override fun observeItemsPager(
        portalUserKey: String,
        listType: SmartCardCollectionType
    ): () -> PagingSource<Int, SmartCardModel> = { CollectionPagingSource(portalUserKey, listType) }

    override suspend fun fetchCollectionItems(collection: SmartCardCollection, dispatcher: CoroutineDispatcher): List<SmartCardModel> =
        withContext(dispatcher) {
            val stored = collections.get(collection.objectBoxId) ?: collection
            val items = stored.smartCards.toList()
            stored.smartCards.clear()
            collections.put(stored)
            items
        }

    override suspend fun saveCollection(
        items: List<SmartCardModel>,
        portalUserKey: String,
        sourceApi: SmartCardDbUtils.SmartCardSourceApi,
        collection: SmartCardCollection,
        dispatcher: CoroutineDispatcher
    ) {
        withContext(dispatcher) {
            boxStore.runInTx {
                // smartCardKey is unique (replace on conflict): a card stored before is stored again with its new fields.
                cards.put(items)
                val stored = collections.get(collection.objectBoxId) ?: collection
                stored.smartCards.addAll(items)
                collections.put(stored)
            }
        }
    }

    override fun deleteCollection(portalUserKey: String) {
        boxStore.runInTx {
            collections.query(SmartCardCollection_.portalUserKey.equal(portalUserKey)).build().use { it.remove() }
            cards.query(SmartCardModel_.portalUserKey.equal(portalUserKey)).build().use { it.remove() }
        }
    }

    /**
     * Pages (by offset) over the cards of one collection in list order; invalidated when a collection changes.
     */
    private inner class CollectionPagingSource(
        private val portalUserKey: String,
        private val listType: SmartCardCollectionType
    ) : PagingSource<Int, SmartCardModel>() {

        private val subscription = boxStore.subscribe(SmartCardCollection::class.java).onlyChanges().observer { invalidate() }

        init {
            registerInvalidatedCallback { subscription.cancel() }
        }

        override fun getRefreshKey(state: PagingState<Int, SmartCardModel>): Int? =
            state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SmartCardModel> = withContext(Dispatchers.IO) {
            val offset = params.key ?: 0
            val items = findCollection(portalUserKey, listType)?.smartCards?.sortedBy { it.myLearningIndex }.orEmpty()
            val page = items.drop(offset).take(params.loadSize)
            LoadResult.Page(
                data = page,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (offset + page.size >= items.size) null else offset + page.size,
                itemsBefore = offset,
                itemsAfter = maxOf(0, items.size - offset - page.size)
            )
        }
    }
}
