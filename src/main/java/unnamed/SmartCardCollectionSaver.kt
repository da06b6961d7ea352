/*
 * Stores a smart card collection, then reads it back by the id that put returned, yielding the
 * stored object or null.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection

suspend fun saveSmartCardCollection(repository: SmartCardRepositoryImpl, smartCardCollection: SmartCardCollection): SmartCardCollection? {
    val id = repository.smartCardCollectionBox.put(smartCardCollection)
    return repository.smartCardCollectionBox.get(id)
}
