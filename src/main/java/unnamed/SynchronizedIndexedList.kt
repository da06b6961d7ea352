/*
 * Keeps a paging store and the index of the last appended value behind one mutex, so appends and
 * indexed snapshots never interleave.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SynchronizedIndexedList<T> {
        private val items = PagingStore<T>()
        private val mutex = Mutex()
        private var lastIndex = -1

        suspend fun snapshotIndexed(): List<IndexedValue<ChannelListResult>> {
            return mutex.withLock {
                val list = items.snapshot()
                // indices continue so that the last item carries lastIndex
                val offset = lastIndex - list.size + 1
                list.mapIndexed { index, value -> IndexedValue(index + offset, value as ChannelListResult) }
            }
        }

        suspend fun appendIndexed(c: IndexedValue<T>) {
            mutex.withLock {
                lastIndex = c.index
                items.applyEvent(c.value as ChannelListResult)
            }
        }
}
