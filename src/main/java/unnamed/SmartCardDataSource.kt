/*
 * Loads and deletes smart card collections by id. Both calls suspend and run on a dispatcher the
 * caller passes in.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection
import kotlinx.coroutines.CoroutineDispatcher

interface SmartCardDataSource  {

    /**
     * The caller chooses the dispatcher.
     */
    suspend fun fetchCollection(id: String, collection: SmartCardCollectionType, details: CoroutineDispatcher): SmartCardCollection

    suspend fun deleteCollections(id: String, dispatcher: CoroutineDispatcher) :Any

}
