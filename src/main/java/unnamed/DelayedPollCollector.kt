package unnamed

internal class DelayedPollCollector(
    private val source: CursorSnapshot
) {
    suspend fun poll(scope: GestureScope): CursorSnapshot {
        // Only events at least 40 ms after the source event are accepted.
        val targetTime = scope.viewConfiguration.let { source.timestamp + 40L }
        // Keeps collecting until one qualifies; earlier events are consumed and discarded.
        while (true) {
            val snapshot = collectEvent(scope, 3)
            if (snapshot.timestamp >= targetTime) {
                return snapshot
            }
        }
    }
}
