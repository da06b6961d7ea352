/*
 * Fetches a training's manifest and its state through callback services, waiting on each, then
 * writes both as JSON text into the stored record. The first returned flag is false only for a
 * null training id or key. The second is true only when an existing record was updated and put
 * back.
 */
package unnamed

import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.services.content.IManifestService
import com.zalnovik.learning.services.content.IStateService

import javax.inject.Inject

import kotlinx.coroutines.CompletableDeferred

import org.json.JSONObject

// Saves a training's manifest and state into its stored offline information.
class TrainingOfflineSaver @Inject constructor(
    httpClientManager: NetworkClient,
    private val repository: ITrainingOfflineInformationRepository,
    private val manifestService: IManifestService,
    private val stateService: IStateService,
) {
    suspend fun saveTrainingState(trainingId: String?, offlineInfoKey: String?): Pair<Boolean, Boolean> {
        if (trainingId == null) {
            return false to false
        }

        val manifest = CompletableDeferred<JSONObject>().also {
            // The deferred is handed to the callback wrapper and awaited, turning the callback
            // fetch into a suspend point.
            manifestService.fetch(trainingId, JsonDeferredCallback(it), manifestService.getApi())
        }.await() as JSONObject
        val rawManifest = manifest.toString()

        // Without manifestLocation the state is never fetched and nothing is saved.
        if (!manifest.has("manifestLocation")) {

            return true to false
        }

        val cmiJSON = CompletableDeferred<JSONObject>().also {
            stateService.get(trainingId, JsonDeferredCallback(it))
        }.await().toString()

        // The key is checked only after both fetches, so a null key still runs both.
        if (offlineInfoKey == null) {
            return false to false
        }
        val deferredSaveResult = CompletableDeferred<Boolean>()
        repository.get(offlineInfoKey)
            ?.apply {
                // Update local offline information
                this.manifestJSON = rawManifest
                this.cmiJSON = cmiJSON
            }
            ?.let {
                repository.put(it)
                deferredSaveResult.complete(true)
            }
            ?: deferredSaveResult.complete(false)

        val saved = deferredSaveResult.await()
        return true to saved
    }
}
