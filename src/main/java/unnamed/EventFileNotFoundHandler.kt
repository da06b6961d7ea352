package unnamed

import java.io.FileNotFoundException

/**
 * A class that handles the case when an event storage file is not found.
 *
 * @property tracker The pipeline whose storage is prepared before an upload.
 */
internal class EventFileNotFoundHandler(private val tracker: AmplitudeTracker) {

    /**
     * Prepares the event storage; a missing storage file is logged as a warning.
     */
    suspend fun run() {
        // Only FileNotFoundException is absorbed. Any other exception reaches the caller, which
        // does not catch it around this call.
        try {
            tracker.amplitude.storage.prepareEvents()
        } catch (ex: FileNotFoundException) {
            ex.message?.let { tracker.amplitude.logger.warn("Event storage file not found: $it") }
        }
    }
}
