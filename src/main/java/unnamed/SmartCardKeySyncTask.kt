/*
 * Saves smart card remote keys for one portal user, inserting them directly when that user has
 * none stored.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardRemoteKeys
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardRemoteKeys_

import kotlinx.coroutines.CoroutineScope

class SmartCardKeySyncTask(val repository: RemoteKeysDao, val portalUserKey: String, val keys: ArrayList<SmartCardRemoteKeys>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dbKeys = repository.box.query(
                SmartCardRemoteKeys_.portalUserKey.equal(portalUserKey)).build().use { it.find() }
        if (dbKeys.isEmpty()) {
            repository.box.put(keys)
        } else {
            // Reuse the stored ids so that put() updates the existing rows
            val map = dbKeys.associateBy({ it.keyForSmartCardRemoteKey }, { it.id })
            keys.forEach { it.id = map[it.keyForSmartCardRemoteKey] ?: 0 }
            repository.box.put(keys)
        }
    }
}
