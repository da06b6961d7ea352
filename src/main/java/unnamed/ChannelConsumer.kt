/*
 * Drains the update channel. For each signal it clears the started flag and advances the global
 * snapshot only when that snapshot has pending modifications.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class ChannelConsumer(private val updates: Channel<Unit>) {
    suspend fun consume() {
        // consumeEach cancels the channel once the loop ends or throws.
        updates.consumeEach {
            SnapshotManager.started.set(false)
            // Apply only when the global snapshot holds pending modifications
            val hasChanges = synchronized(Snapshots.lock) {
                Snapshots.currentGlobalSnapshot.get().modified?.isNotEmpty() == true
            }
            if (hasChanges) {
                Snapshots.advanceGlobalSnapshot()
            }
        }
    }
}
