/*
 * Runs clearCleanCache on the IO dispatcher for a non-null query; a null query does nothing.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPage(query: String?) {
    if (query != null) {
        withContext(Dispatchers.IO) {
            clearCleanCache(query)
        }
    }
}
