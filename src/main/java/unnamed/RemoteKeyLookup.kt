/*
 * Finds the first stored remote-keys record whose key matches, closing the built query afterward.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.RemoteKeys_

class RemoteKeyLookup(private val owner: RemoteKeysRepository, private val key: String)  {

    fun fetch() = owner.remoteKeysBox.query(RemoteKeys_.key.equal(key))
        .build()
        .use { it.findFirst() }
}
