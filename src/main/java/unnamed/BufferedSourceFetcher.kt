/*
 * Picks which buffered sources this fetcher handles and runs their fetch as blocking work that
 * coroutine cancellation can interrupt.
 */
package unnamed

import kotlinx.coroutines.runInterruptible

class BufferedSourceFetcher(
    val source: BufferSource,
    val options: ImageRequestOptions2
) : ChoiceItem {

    override suspend fun fetch(): FetchResult = runInterruptible(block = InterruptibleTask(this, 1))

    class Factory2 : ChoiceItem.FetcherFactory {

        override fun create(source: SourceFetchResult, options: ImageRequestOptions2): ChoiceItem? {
            val bufferSource = source.source.source()
            // Only sources that start with one of the two known headers are handled here
            return if (bufferSource.rangeEquals(0, CollectionProcessing.b) ||
                bufferSource.rangeEquals(0, CollectionProcessing.a)
            ) {
                // A null return lets other factories try the source, while a match wraps the same
                // source with the request options.
                BufferedSourceFetcher(source.source, options)
            } else null
        }
    }
}
