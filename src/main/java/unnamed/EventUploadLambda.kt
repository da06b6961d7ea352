package unnamed

import java.io.FileNotFoundException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext

/**
 * Drains the upload channel. For every signal the event storage is prepared first,
 * then each stored batch is read and sent; failures are logged per batch.
 *
 * @property uploader The pipeline whose stored events are uploaded.
 */

internal class EventUploadLambda(private val uploader: AmplitudeTracker) {

    suspend fun run() {
        uploader.messageChannel.consumeEach {
            // Storage preparation runs on the storage dispatcher and finishes before any batch is
            // listed.
            withContext(uploader.amplitude.storageDispatcher) {
                EventFileNotFoundHandler(uploader).run()
            }

            for (batch in uploader.amplitude.storage.eventBatches()) {
                // A failure on one batch is logged and the loop moves on to the next batch. A null
                // message logs nothing.
                try {
                    val events = uploader.amplitude.storage.readEvents(batch)
                    // An empty batch opens no connection and gets no response handling.
                    if (events.isNotEmpty()) {
                        val connection = uploader.httpClient.openConnection()
                        // Events are attached only when the connection has output, but the
                        // response is handed to the plugin either way.
                        if (connection.output != null) {
                            connection.events = events
                            connection.close()
                        }
                        uploader.plugin.handleResponse(connection.response, batch, events)
                    }
                } catch (ex: FileNotFoundException) {
                    ex.message?.let { uploader.amplitude.logger.warn("Event storage file not found: $it") }
                } catch (ex: Exception) {
                    ex.message?.let { uploader.amplitude.logger.error("Error when upload event: $it") }
                }
            }
        }
    }
}
