package unnamed

import androidx.lifecycle.map
import com.zalnovik.learning.models.TrainingLegacyInfo
import com.zalnovik.learning.models.TrainingLegacyInfo_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject

class TrainingLegacyInfoRepository @Inject constructor(private val boxStore: BoxStore) {
    private val box: Box<TrainingLegacyInfo> = boxStore.boxFor(TrainingLegacyInfo::class.java)

    fun observeByTrainingKey(trainingKey: String) =
        ObjectBoxLiveData(
            box.query(TrainingLegacyInfo_.trainingKey.equal(trainingKey)).build()
        ).map {
            // Emits only the first match, or null when no row has the key.
            it.firstOrNull()
        }

    fun save(info: TrainingLegacyInfo) {
        box.query(TrainingLegacyInfo_.trainingKey.equal(info.trainingKey)).build().find()
            .apply {
                if (isNotEmpty()) {
                    // Reusing the stored id makes put overwrite the existing row instead of adding
                    // a second one with the same key.
                    info.id = get(0).id
                }
            }
        box.put(info)
    }
}
