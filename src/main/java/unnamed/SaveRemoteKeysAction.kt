package unnamed

import com.zalnovik.learning.models.observationChecklist.RemoteKeys
import com.zalnovik.learning.models.observationChecklist.RemoteKeys_
import kotlinx.coroutines.CoroutineScope

class SaveRemoteKeysAction(val store: RemoteKeysRepository, val corpName: String, val loggedInUserId: Long, val keysToSave: java.util.ArrayList<RemoteKeys>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stored keys are scoped to both the corp and the logged-in user
        val entitiesFromDatabase = store.remoteKeysBox.query(RemoteKeys_.corpName.equal(corpName))
            .and()
            .equal(RemoteKeys_.loggedInUserId, loggedInUserId)
            .build()
            .use { it.find() }

        // With no stored keys for this corp and user, every key is inserted as new.
        val isInitialRefresh = entitiesFromDatabase.isEmpty()
        if (isInitialRefresh) {
            store.remoteKeysBox.put(keysToSave)
            return
        }
        // Reuse the ids of stored entities so matching keys are updated in place
        val entityKeysToIdMap = entitiesFromDatabase.associateBy({ it.key }, { it.id })
        // An id of 0 makes ObjectBox insert a new entity. Stored keys missing from keysToSave stay
        // untouched.
        keysToSave.forEach { it.id = entityKeysToIdMap[it.key] ?: 0L }

        store.remoteKeysBox.put(keysToSave)
    }
}
