/*
 * Turns a query into a flow that runs again whenever the watched tables change. Collecting
 * registers a table observer, runs the query on the database's query dispatcher each time a signal
 * channel fires, and passes each result to the flow collector through a second channel. An initial
 * signal makes the first query run before any table changes.
 */
package unnamed

import androidx.work.impl.WorkDatabase_Impl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class TableInvalidationFlow(
    private val database: WorkDatabase_Impl,
    private val tableNames: Array<String>,
    private val callable: QueryCallable,
) {
    suspend fun FlowCollector<Any?>.collectInvalidations() {
        coroutineScope {
            TableInvalidationCollector(database, this@collectInvalidations, tableNames, callable).collect(this)
        }
    }

    private class TableInvalidationCollector(
        private val database: WorkDatabase_Impl,
        private val collector: FlowCollector<Any?>,
        private val tableNames: Array<String>,
        private val callable: QueryCallable,
    ) {
        suspend fun collect(scope: CoroutineScope) {
            // Conflated, so a burst of invalidations while a query is running collapses into a
            // single pending re-run.
            val channel = Channel<Unit>(Channel.CONFLATED)
            val observer = TableChangeObserver(tableNames, channel)
            channel.trySend(Unit)
            val co = scope.coroutineContext[CoroutineKeys.KEY]
            // The dispatcher is created once from the query executor and cached on the database
            val dispatcher = database.k.getOrPut("QueryDispatcher") { database.b.asCoroutineDispatcher() } as CoroutineDispatcher
            // Rendezvous, so the producer waits until the collector takes each result before it
            // queries again.
            val channel1 = Channel<Any?>(Channel.RENDEZVOUS)
            // The producer is a child of the collecting scope, so cancelling collection cancels it
            // and its finally block unregisters the observer.
            scope.launch(dispatcher) { CallableResultProducer(database, observer, channel, callable, channel1).produce() }
            collector.emitAll(channel1)
        }

        private class CallableResultProducer(
            private val database: WorkDatabase_Impl,
            private val observer: TableChangeObserver,
            private val channel: Channel<Unit>,
            private val callable: QueryCallable,
            private val channel1: Channel<Any?>,
        ) {
            suspend fun produce() {
                val tracker = database.e
                tracker.addObserver(observer)
                try {
                    val iterator = channel.iterator()
                    while (iterator.hasNext()) {
                        iterator.next()
                        val result = callable.call()
                        channel1.send(result)
                    }
                } finally {
                    tracker.removeObserver(observer)
                }
            }
        }

        private class TableChangeObserver(
            tableNames: Array<String>,
            private val channel: Channel<Unit>,
        ) : TableInvalidationTracker.Observer(tableNames) {
            /**
             * trySend never suspends here; on the conflated channel it just replaces any signal
             * that is still pending.
             */
            override fun onTablesInvalidated(tables: Set<String>) {
                channel.trySend(Unit)
            }
        }
    }
}
