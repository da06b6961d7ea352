/*
 * A fetcher that limits how many fetches run at once through a shared semaphore, plus a factory
 * that builds one per source result. A forwarding source records the last exception thrown while
 * reading.
 */
package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import okio.Buffer
import okio.ForwardingSource
import okio.Source

class SemaphoreGatedCaller(
    val source: BufferSource,
    val sourceFactory: ImageRequestOptions2,
    val semaphore: Semaphore,
    val cache: CacheSettings
) : ChoiceItem {

    override suspend fun fetch(): SourceResult {
        // acquire suspends until a permit is free; the finally block returns it even when the work
        // throws or is cancelled.
        semaphore.acquire()
        try {
            // The blocking work runs in an interruptible block so that cancellation can interrupt it.
            return runInterruptible { DeferredTask(this@SemaphoreGatedCaller, 0).invoke() }
        } finally {
            semaphore.release()
        }
    }

    class ExceptionTrackingSource(source: Source) : ForwardingSource(source) {
        /**
         * Holds the exception from the most recent failed read; the exception is still rethrown to
         * the caller.
         */
        var lastException: Exception? = null
        override fun read(sink: Buffer, byteCount: Long): Long {
            try {
                return super.read(sink, byteCount)
            } catch (e: Exception) {
                this.lastException = e
                throw e
            }
        }
    }

    /**
     * Every fetcher this factory creates shares its one semaphore, so the permit count caps
     * concurrent fetches across all of them.
     */
    class GatedCallFactory(private val semaphore: Semaphore, private val cache: CacheSettings) :
        ChoiceItem.FetcherFactory {
        override fun create(
            result: SourceFetchResult,
            options: ImageRequestOptions2
        ): ChoiceItem {
            return SemaphoreGatedCaller(result.source, options, semaphore, cache)
        }
    }
}
