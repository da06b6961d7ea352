/*
 * Resends the latest messages found for kinds 2 and 1 to the session messenger. It does so only
 * when settings exist and at least one of them allows data collection.
 */
package unnamed

import android.os.Message
import android.os.RemoteException

internal suspend fun MessageQueueFlusher(r: SessionUpdateMessenger, retryMessages: ArrayList<Message>) {
            val snapshot = SettingsRepository.getAll()
            // With no settings, or none allowing data collection, nothing is sent.
            if (snapshot.isEmpty()) return
            val hasAnyDataPermission = snapshot.values.any { it.isDataCollectionEnabled() }
            if (!hasAnyDataPermission) return

            // Either lookup may return null, and listOfNotNull below drops it, so zero, one or two
            // messages go out.
            val latestScreen = SessionUpdateMessenger.findLatestMessage(r, retryMessages, 2)
            val latestActivity = SessionUpdateMessenger.findLatestMessage(r, retryMessages, 1)

            // Deliver in creation order; keep a message queued when it cannot be sent
            listOfNotNull(latestScreen, latestActivity)
                .sortedBy { it.`when` }
                .forEach { msg ->
                    val currentMessenger = r.messenger
                    val pending = r.pendingMessages
                    if (currentMessenger != null) {
                        try {
                            currentMessenger.send(msg)
                        } catch (e: RemoteException) {
                            // A RemoteException is caught here and the message is queued rather
                            // than lost.
                            pending.offer(msg)
                        }
                    } else {
                        pending.offer(msg)
                    }
                }
        }
