/*
 * Keeps one timer per generational work id and creates each timer lazily. Timers can be removed by
 * exact id or by workSpecId.
 */
package unnamed

class WorkTimerRegistry() {

    val timers = mutableMapOf<WorkGenerationalId, PlayerEvent>()
    fun remove(id: WorkGenerationalId) = timers.remove(id)
    fun removeAllForWorkSpec(workSpecId: String): List<PlayerEvent> {
        val trackedSpecs = mutableMapOf<WorkGenerationalId, PlayerEvent>()
        timers.forEach { (key, value) ->
            if (key.workSpecId == workSpecId) trackedSpecs[key] = value
        }
        // Matches are collected first and removed afterwards, so the map is not changed while it
        // is being iterated.
        trackedSpecs.forEach { (key, _) -> timers.remove(key) }
        return trackedSpecs.values.toList()
    }

    /**
     * Reuses an existing timer, or stores and returns a new one.
     */
    fun getOrCreateTimer(id: WorkGenerationalId) =
        timers.getOrPut(id) { PlayerEvent(id) }
}
