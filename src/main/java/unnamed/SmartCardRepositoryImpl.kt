/*
 * Stores smart cards and their collections in ObjectBox. Saving a page runs
 * SmartCardCollectionAppender in one transaction. Paging reads the cards linked to a user's
 * collection of one type, in myLearningIndex order. Single cards are fetched, observed or upserted
 * by smartCardKey. Suspend methods do their box work on the dispatcher the caller passes in.
 */
package unnamed

import timber.log.Timber

import androidx.paging.PagingSource
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardDbUtils
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel_
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection_
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxDataSource
import io.objectbox.kotlin.query
import io.objectbox.kotlin.toFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SmartCardRepositoryImpl @Inject constructor(
    val boxStore: BoxStore,
    val smartCardDbUtils: SmartCardDbUtils
) : SmartCardRepository {

    /**
     * Both boxes are opened once, when the repository is built, and shared by all methods.
     */
    val smartCardModelBox = boxStore.boxFor(SmartCardModel::class.java)
    val smartCardCollectionBox = boxStore.boxFor(SmartCardCollection::class.java)

    override fun saveCollection(
        items: List<SmartCardModel>,
        userId: String,
        cardType: SmartCardDbUtils.SmartCardSourceApi,
        collectionMetadata: SmartCardCollection
    ) {
        // Execute as a transaction
        boxStore.runInTx(
            SmartCardCollectionAppender(this, userId, items, collectionMetadata, cardType)
        )
    }

    override suspend fun fetchCollectionItems(collection: SmartCardCollection, dispatcher: CoroutineDispatcher) {
        // The collection's card links are cleared (a new page load fills them again).
        withContext(dispatcher) {
            collection.smartCards.clear()
            smartCardCollectionBox.put(collection)
        }

    }

    override fun deleteCollection(userId: String) {
        // Removes only this user's cards; the collection entities in smartCardCollectionBox stay as they
        // are.
        smartCardModelBox.query(SmartCardModel_.portalUserKey.equal(userId)).build().use { it.remove() }
    }

    override fun observeItemsPager(
        portalUserKey: String,
        smartCardCollectionType: SmartCardCollectionType
    ): () -> PagingSource<Int, SmartCardModel> {
        // The link condition keeps a card only if at least one of its collections matches both the
        // user and the type id.
        val query = smartCardModelBox.query {
            link(SmartCardModel_.smartCardCollections).apply(
                SmartCardCollection_.portalUserKey.equal(portalUserKey)
                    .and(SmartCardCollection_.type.equal(smartCardCollectionType.typeId.toLong()))
            )
            order(SmartCardModel_.myLearningIndex)
        }
        // The factory makes a new PagingSource on each call, which the pager needs after every
        // invalidation.
        val factory = ObjectBoxDataSource.Factory(query).asPagingSourceFactory()
        // The query sees changes of the cards only; a collection's links (a refresh that clears them, a search with
        // no result) change the collections, so those invalidate the source too.
        return {
            factory().also { source ->
                val subscription = boxStore.subscribe(SmartCardCollection::class.java).onlyChanges().observer { source.invalidate() }
                // Cancelling on invalidation means each live source holds at most one collection
                // observer.
                source.registerInvalidatedCallback { subscription.cancel() }
            }
        }
    }

    override suspend fun insertCard(item: SmartCardModel, cardType: SmartCardDbUtils.SmartCardSourceApi, dispatcher: CoroutineDispatcher) = withContext(dispatcher){
        // If several cards share the key, findFirst takes the first; use closes the query
        // afterwards.
        val existingCard = smartCardModelBox.query(SmartCardModel_.smartCardKey.equal(item.smartCardKey)).build().use { it.findFirst() }
        existingCard?.let {
            // Taking the stored id makes put overwrite that row: a stored card with id 42 gives
            // item.id 42 and a replace, not a second row.
            item.id = it.id
            // Incoming cards without offline information keep the one already stored.
            if (item.trainingOfflineInformation.target == null) {
                item.trainingOfflineInformation = it.trainingOfflineInformation
            }
        }
        // For a card with no stored match, item.id stays 0 and mapExistingDetails does nothing.
        mapExistingDetails(item, item.id, cardType)

        // When id is 0, put inserts and ObjectBox assigns the new id.
        smartCardModelBox.put(item)
    }

    override suspend fun fetchCard(smartCardKey: String, dispatcher: CoroutineDispatcher): SmartCardModel? = withContext(dispatcher) {
        // Returns null when no card has the key.
        smartCardModelBox.query(SmartCardModel_.smartCardKey.equal(smartCardKey)).build().use { it.findFirst() }
    }

    override fun observeCollection(smartCardKey: String): Flow<SmartCardModel> {
        // Each change emits the whole result list. Nothing is emitted while no card has this key.
        return smartCardModelBox.query(SmartCardModel_.smartCardKey.equal(smartCardKey)).build().subscribe().toFlow().mapNotNull { it.firstOrNull() }
    }

    /**
     * Passes the new item, the card stored under oldDbId and the card type to mapDetailOnlyFields.
     * The item must already carry the stored id if it is to be saved over that card.
     */
    fun mapExistingDetails(item: SmartCardModel, oldDbId: Long, cardType: SmartCardDbUtils.SmartCardSourceApi?) {

        // An id of 0 means the card has never been stored, so there are no old details to copy.
        if (oldDbId != 0L) {
            Timber.v( "SMART_CARD_PAGING_DB " + "------------------properBoxId is not 0, existing cards found $oldDbId-----------------")

            Timber.v( "DEBUG " + "before")
            val oldCard = smartCardModelBox[oldDbId]
            smartCardDbUtils.mapDetailOnlyFields(item,oldCard,cardType)
            Timber.v( "DEBUG " + "after")

        }
    }

}
