/*
 * Keeps one TrainingLegacyInfo per training key in an ObjectBox box and fills it from the legacy
 * info service. fetch answers at once from the cache unless the cache is empty or a network load
 * is forced. In that case it first emits loading with the cached value, then posts the load result
 * from a launched coroutine. refresh runs the same load and returns its LiveData through a
 * Deferred.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingLegacyInfo
import com.zalnovik.learning.models.TrainingLegacyInfo_
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingLegacyInfoRepository
import com.zalnovik.learning.services.TrainingLegacyInfoService
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TrainingLegacyInfoRepository @Inject constructor(
    private val boxStore: BoxStore,
    private val legacyInfoService: TrainingLegacyInfoService
) : ITrainingLegacyInfoRepository {
    private val box: Box<TrainingLegacyInfo> = boxStore.boxFor(TrainingLegacyInfo::class.java)

    /**
     * ObjectBoxLiveData re-runs the query when the box changes, and map emits the first match, or
     * null when there is none.
     */
    fun observeByTrainingKey(trainingKey: String) =
        ObjectBoxLiveData(
            box.query(TrainingLegacyInfo_.trainingKey.equal(trainingKey)).build()
        ).map {
            it.firstOrNull()
        }

    fun save(info: TrainingLegacyInfo) {
        // Copying the first existing row's id makes put overwrite that row instead of adding a
        // second row for the same key.
        box.query(TrainingLegacyInfo_.trainingKey.equal(info.trainingKey)).build().use { it.find() }
            .apply {
                if (isNotEmpty()) {
                    info.id = get(0).id
                }
            }
        box.put(info)
    }

    override fun fetchCache(trainingKey: String): TrainingLegacyInfo? =
        box.query(TrainingLegacyInfo_.trainingKey.equal(trainingKey)).build().use { it.findFirst() }

    override fun fetch(user: User, training: Training, forceNetwork: Boolean): LiveData<Resource<TrainingLegacyInfo>> {
        val cached = fetchCache(training.key)
        // A cache hit without forceNetwork returns immediately and never starts a load.
        if (cached != null && !forceNetwork) return MutableLiveData(Resource.success(cached))
        val result = MutableLiveData<Resource<TrainingLegacyInfo>>(Resource.loading(cached))
        // postValue hands the result to LiveData from whatever thread the coroutine runs on.
        CoroutineScopeFactory.createDefaultScope().launch { result.postValue(load(training)) }
        return result
    }

    override fun refresh(user: User, training: Training): Deferred<LiveData<Resource<TrainingLegacyInfo>>> =
        CoroutineScopeFactory.createDefaultScope().async { MutableLiveData(load(training)) }

    /** Reads the info from the LMS and stores it under the training's key; a failure keeps the stored copy. */
    private suspend fun load(training: Training): Resource<TrainingLegacyInfo> = try {
        val response = legacyInfoService.api.fetchLegacyInfo(training.loId)
        val info = response.body()
        if (response.isSuccessful && info != null) {
            info.trainingKey = training.key
            // The training key is always set from the training, while trainingId is filled from
            // loId only when the response left it null.
            if (info.trainingId == null) info.trainingId = training.loId
            save(info)
            Resource.success(info)
        } else {
            // A non-success status or an empty body gives an error carrying the HTTP message and
            // the cached row, which may be null.
            Resource.error(response.message(), fetchCache(training.key))
        }
    } catch (e: Exception) {
        Resource.error(e.message, fetchCache(training.key))
    }
}
