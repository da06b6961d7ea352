/*
 * Declares three suspending ways to fetch a FeedList, each wrapped in Result so that a failure
 * comes back as a value.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DataLoader {
    /**
     * Only this overload needs a dispatcher; the other two default to Dispatchers.IO.
     */
    suspend fun loadById(
        nonTranscriptId: Long,
        filterId: String,
        ioDispatcher: CoroutineDispatcher,
    ): Result<FeedList>

    suspend fun loadByName(
        filterName: String,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Result<FeedList>

    suspend fun loadBatch(
        ids: ArrayList<Long>,
        filterName: String,
        offset: Long,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Result<FeedList>
}
