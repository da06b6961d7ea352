package unnamed

import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistRemoteKeys
import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistRemoteKeys_

suspend fun MyChecklistKeySyncBlock(
    repository: RemoteKeysStore,
    corpName: String,
    userId: Long,
    keys: ArrayList<MyChecklistRemoteKeys>
) {
    val box = repository.remoteKeysBox

    // Only keys for this corpName and user are matched; other users' rows are never touched.
    val query = box.query(MyChecklistRemoteKeys_.corpName.equal(corpName)).and().equal(
        MyChecklistRemoteKeys_.loggedInUserId,
        userId
    ).build()
    val existingKeys = query.use { it.find() }

    if (existingKeys.isEmpty()) {
        // Nothing is stored for this user yet, so keys are written with their ids as given.
        box.put(keys)
    } else {
        // Keys already stored for this corpName/userId: give each new key the id of the
        // stored key with the same key value (0 if none), so put() writes over those rows.
        val keyMap = existingKeys.associate { it.key to it.id }
        keys.forEach {
            it.id = keyMap[it.key] ?: 0L
        }
        box.put(keys)
    }
}
