/*
 * Takes elements from the consumer's channel and hands each to its collector until the shared
 * remaining counter drops to zero.
 */
package unnamed

import kotlinx.coroutines.ensureActive

class ChannelWorker(private val worker: ChannelConsumer<Any>) {
    suspend fun run() {
        val count = worker.remaining.get()
        check(count > 0)

        do {
            worker.scope.ensureActive()

            val element = worker.channel.receive()

            worker.collector(element)
        } while (worker.remaining.decrementAndGet() != 0)
    }
}
