package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType

import kotlinx.coroutines.CoroutineDispatcher

interface SmartCardDataSource  {

    /**
     * The caller chooses the dispatcher, and the result is untyped, so callers must cast it.
     */
    suspend fun fetchCollection(id: String, collection: SmartCardCollectionType, details: CoroutineDispatcher): Any

    suspend fun fetchItems(id: String, dispatcher: CoroutineDispatcher) :Any

}
