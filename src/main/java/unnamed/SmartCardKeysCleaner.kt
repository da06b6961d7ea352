/*
 * Deletes every stored smart card remote key whose portal user key equals userKey. It first
 * queries the matching ids, then removes them in a single call.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardRemoteKeys_
import kotlinx.coroutines.CoroutineScope

class SmartCardKeysCleaner(
    val repository: RemoteKeysDao,
    val userKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clear Table Remote Keys
        val remoteKeys =
            QueryFactory.buildEqualQuery(SmartCardRemoteKeys_.portalUserKey, userKey, repository.box)
                .property(SmartCardRemoteKeys_.id).findLongs()

        repository.box.removeByIds(remoteKeys.toList())
    }
}
