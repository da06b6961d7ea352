/*
 * Stores smart card remote keys in an ObjectBox box grouped by cardId, and runs each operation
 * inside withContext on the dispatcher the caller passes. Each lookup loads all stored keys and
 * filters them in memory.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardRemoteKeys

import io.objectbox.Box
import io.objectbox.BoxStore

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SmartCardRemoteKeysRepository @Inject constructor(boxStore: BoxStore) : RemoteKeysDao {
    private val box: Box<SmartCardRemoteKeys> = boxStore.boxFor(SmartCardRemoteKeys::class.java)

    override suspend fun saveKeys(
        remoteKeys: ArrayList<SmartCardRemoteKeys>,
        id: String,
        dispatcher: CoroutineDispatcher
    ) {
        withContext(dispatcher) {
            // Saving replaces: entries for this id are removed before the new list is put.
            box.remove(box.all.filter { it.cardId == id })
            box.put(remoteKeys)
        }
    }

    override suspend fun deleteKeys(id: String, dispatcher: CoroutineDispatcher) {
        withContext(dispatcher) { box.remove(box.all.filter { it.cardId == id }) }
    }

    override suspend fun getKeys(
        id: String,
        dispatcher: CoroutineDispatcher
    ): SmartCardRemoteKeys? {
        return withContext(dispatcher) {
            // Returns the first match, or null when the card has none.
            box.all.firstOrNull { it.cardId == id }
        }
    }
}
