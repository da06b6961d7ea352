package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * Change observer used by [DistinctChannelFlow]. Forwards a batch of changed objects to
 * [wakeChannel] when at least one of them may have been read by the flow's producer:
 * either it is not a [TrackedStateObject], or it reports having been read.
 */
class ChannelSinkCallback(
	private val wakeChannel: Channel<Set<Any?>>,
) : (Set<Any?>, CoroutineSession) -> Unit {
	override fun invoke(events: Set<Any?>, token: CoroutineSession) {
		// Walks the backing set's slots directly instead of iterating the wrapper.
		if (events is ScatterSetWrapper) {
			val backing = events.backing
			val elements = backing.elements
			val metadata = backing.metadata
			val lastIndex = metadata.size - 2
			if (lastIndex >= 0) {
				var i = 0
				while (true) {
					var slot = metadata[i]
					if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
						val count = 8 - ((i - lastIndex).inv() ushr 31)
						for (j in 0 until count) {
							if ((slot and 0xFFL) < 128L) {
								val event = elements[(i shl 3) + j]
								// One element that may have been read is enough; the whole batch
								// is sent.
								if (event !is TrackedStateObject || event.isReadIn(4)) {
									wakeChannel.trySend(events)
									return
								}
							}
							slot = slot shr 8
						}
						if (count != 8) break
					}
					if (i == lastIndex) break
					i++
				}
			}
			// No element qualified, so nothing is sent.
			return
		}
		// Empty batches are never forwarded.
		if (events.isEmpty()) return
		for (event in events) {
			if (event is TrackedStateObject && !event.isReadIn(4)) continue
			wakeChannel.trySend(events)
			return
		}
	}
}
