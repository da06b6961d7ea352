/*
 * Finds the first remote-keys record whose key equals smartCardKey in the repository's box. It
 * returns null when no record matches.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardRemoteKeys
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardRemoteKeys_
import kotlinx.coroutines.CoroutineScope

class SmartCardRemoteKeyQuery(
    val repository: RemoteKeysDao,
    val smartCardKey: String
) : suspend (CoroutineScope) -> SmartCardRemoteKeys? {
    /**
     * use closes the built query after findFirst, even if the lookup throws.
     */
    override suspend fun invoke(scope: CoroutineScope): SmartCardRemoteKeys? =
        repository.box.query(
            SmartCardRemoteKeys_.keyForSmartCardRemoteKey.equal(smartCardKey)
        ).build().use { it.findFirst() }
}
