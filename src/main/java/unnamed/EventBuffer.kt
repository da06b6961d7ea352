/*
 * In-memory event store. Settings sit in a concurrent map, and events queue in a locked list until
 * drainEvents hands them all back as one batch. That batch is meant for serializeEvents, which
 * turns it into a JSON array. createPipeline builds an EventResponseHandler over the given
 * tracker, configuration, scope and dispatcher, and flush does nothing.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.json.JSONArray

class EventBuffer : EventStore {
    private val pendingEvents: ArrayList<EventRecord2> = ArrayList()
    /**
     * Guards pendingEvents, a plain ArrayList; addEvent and drainEvents both take it.
     */
    private val lock: Any = Any()
    private val cache: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    override fun readSetting(key: EventStore.EventStoreKey): String? {
        return cache[key.rawVal]
    }

    override suspend fun writeSetting(key: EventStore.EventStoreKey, value: String) {
        cache[key.rawVal] = value
    }

    override suspend fun addEvent(event: EventRecord2) {
        synchronized(lock) { pendingEvents.add(event) }
    }

    override fun drainEvents(): List<Any?> {
        // Copying and clearing under one lock puts an event added at the same time either in this
        // batch or in the next one, never in both and never in neither.
        val drained: List<EventRecord2> = synchronized(lock) {
            pendingEvents.toList().also { pendingEvents.clear() }
        }

        // All drained events are returned as a single batch.
        return listOf(drained)
    }

    public override suspend fun flush() {
    }

    /**
     * Expects a batch from drainEvents; an argument that is not a List throws ClassCastException
     * here.
     */
    override suspend fun serializeEvents(events: Any): String {
        @Suppress("UNCHECKED_CAST")
        val list = events as List<EventRecord2>
        // An empty batch returns an empty string, not an empty JSON array.
        return if (list.isEmpty()) {
            ""
        } else {
            val json: JSONArray = JSONArray()
            for (record: EventRecord2 in list) {
                json.put(EventSerializer.serialize(record))
            }
            json.toString()
        }
    }

    override fun createPipeline(eventPipeline: AmplitudeTracker, configuration: AnalyticsConfig, scope: CoroutineScope, dispatcher: ExecutorCoroutineDispatcher): ResponseHandler {
        return EventResponseHandler(eventPipeline, configuration, scope, dispatcher)
    }
}
