/*
 * Deletes the session details whose key appears in the given list, first removing each one's ILT
 * parts and then the details themselves by id.
 */
package unnamed

import com.zalnovik.learning.models.ilt.SessionDetail_
import io.objectbox.kotlin.oneOf
import timber.log.Timber

class SessionDetailsDeleter(private val repository: EventSessionRepository, private val keys: List<String>) :
    Runnable {

    override fun run() {
        val sessionDetailsIds =
            repository.sessionBox.run {
                // The query is closed through use once only the matching ids have been read as
                // longs.
                query(SessionDetail_.key.oneOf(keys.toTypedArray())).build()
                    .use { it.property(SessionDetail_.id).findLongs().toList() }
            }
        for (sessionDetailId in sessionDetailsIds) {
            repository.sessionBox.get(sessionDetailId).let {
                repository.iltPartBox.remove(it.iltParts)
            }
        }
        Timber.d("DELETE TOTAL deleteSessionDataInternal session details ${keys.size} ")
        repository.sessionBox.removeByIds(sessionDetailsIds)
    }

}
