package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that evaluates [producer] while recording every object it reads, emits the result,
 * and re-evaluates it whenever a batch of applied changes touches one of the recorded
 * objects. A re-evaluated value is only emitted when it differs (by `equals`) from the
 * previously emitted one. The change observer is unregistered when collection ends.
 */
internal class DistinctChannelFlow<T>(
	private val producer: () -> T,
) : Flow<T> {
	/**
	 * Collects until cancelled; the producer is re-run only when a batch of changes touches
	 * something it read on its latest run.
	 */
	override suspend fun collect(collector: FlowCollector<T>) {
		val seen = ObjectScatterSet<Any?>()
		val readObserver: (Any?) -> Unit = { value ->
			if (value is TrackedStateObject) {
				// Marks the object with the same value 4 that ChannelSinkCallback checks with
				// isReadIn, so changes to it get forwarded.
				value.recordReadIn(4)
			}
			seen.add(value)
		}
		// Unlimited capacity means the observer's trySend never fails for lack of room; batches
		// queue until drained below.
		val wakeChannel = Channel<Set<Any?>>(Channel.UNLIMITED)
		val channelSink = ChannelSinkCallback(wakeChannel)
		EventBusHub.advance(EventBusHub.defaultCallback)
		// The observer list is swapped for a new list under the lock, so concurrent registrations
		// are not lost.
		synchronized(EventBusHub.lock) { EventBusHub.observers = EventBusHub.observers + channelSink }
		val registration = ObserverRegistration(channelSink)
		try {
			// The producer runs with readObserver installed, so every read lands in seen; the
			// previous session is restored before this one is disposed.
			var prev = run {
				val session = EventBusHub.current().withReadObserver(readObserver)
				try {
					val previous = session.makeCurrent()
					try {
						producer()
					} finally {
						CoroutineSession.restoreCurrent(previous)
					}
				} finally {
					session.dispose()
				}
			}
			collector.emit(prev)
			while (true) {
				var found = false
				// Suspends until at least one change batch arrives.
				var changed: Set<Any?> = wakeChannel.receive()
				// Drain all queued change batches, checking each against the recorded reads.
				while (true) {
					if (!found) {
						// Walks the occupied slots of the read set's table looking for any
						// element contained in the changed batch.
						val elements = seen.elements
						val metadata = seen.metadata
						val lastIndex = metadata.size - 2
						if (lastIndex >= 0) {
							var i = 0
							scan@ while (true) {
								var slot = metadata[i]
								if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
									// 8 for every group but the last, where it is 7 (i ==
									// lastIndex gives inv of 0 = -1, ushr 31 = 1).
									val count = 8 - ((i - lastIndex).inv() ushr 31)
									for (j in 0 until count) {
										// A low byte below 128 marks an occupied slot.
										if ((slot and 0xFFL) < 128L && changed.contains(elements[(i shl 3) + j])) {
											found = true
											break@scan
										}
										slot = slot shr 8
									}
									// A short group is the last one.
									if (count != 8) break
								}
								if (i == lastIndex) break
								i++
							}
						}
					}
					// Takes every queued batch without suspending, even after a match, so batches
					// already waiting don't each cause another re-run.
					changed = wakeChannel.tryReceive().getOrNull() ?: break
				}
				// No recorded read was touched, so the producer is not re-run.
				if (!found) continue
				// Cleared so only reads from the coming run decide the next wake-up.
				seen.clear()
				val next = run {
					val session = EventBusHub.current().withReadObserver(readObserver)
					try {
						val previous = session.makeCurrent()
						try {
							producer()
						} finally {
							CoroutineSession.restoreCurrent(previous)
						}
					} finally {
						session.dispose()
					}
				}
				// Equal results are not emitted again.
				if (next != prev) {
					prev = next
					collector.emit(next)
				}
			}
		} finally {
			// Also runs on cancellation, so the observer never outlives collection.
			registration.unregister()
		}
	}
}
