package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection

suspend fun saveSmartCardCollection(repository: SmartCardStore, smartCardCollection: SmartCardCollection): SmartCardCollection? {
    // put returns the stored id, which is used to read the persisted entity back.
    val id = repository.box.put(smartCardCollection)
    return repository.box.get(id)
}
