/*
 * Stores TrainingSection entities in an ObjectBox box and finds them by their key string. It
 * offers reads by key or of everything, a full replace, an existence check, an insert-or-update by
 * key, and a LiveData view of one key. Most calls build a one-off query and close it with use;
 * addSection instead reuses one prebuilt query by setting its key parameter.
 */
package unnamed

import androidx.lifecycle.map
import com.zalnovik.learning.models.TrainingSection
import com.zalnovik.learning.models.TrainingSection_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.kotlin.boxFor
import io.objectbox.query.Query
import javax.inject.Inject

/**
 * Store to save trainingSection data with help of ObjectBox.
 */
class TrainingSectionStore @Inject constructor(
        private val boxStore: BoxStore
) : TrainingSectionRepository {

    private val trainingSectionBox: Box<TrainingSection> = boxStore.boxFor()
    private val keyQuery : Query<TrainingSection> = trainingSectionBox.query(TrainingSection_.key.equal("")).build()

    override fun get(trainingKey: String): TrainingSection? =
            trainingSectionBox.query(TrainingSection_.key.equal(trainingKey)).build().use { it.findFirst() }

    override fun get(): List<TrainingSection> = trainingSectionBox.query().build().use { it.find() }
    override fun replaceSections(trainingSections: ArrayList<TrainingSection>) {
        // Clearing the box first means any section missing from the new list is gone after the
        // call.
        trainingSectionBox.removeAll()
        trainingSectionBox.put(trainingSections)
    }

    override fun hasSection(trainingKey: String): Boolean =
            trainingSectionBox.query(TrainingSection_.key.equal(trainingKey)).build().use { it.count() } >= 1

    override fun addSection(trainingSection: TrainingSection) {
        val trainingSectionFromDb = keyQuery.setParameter(TrainingSection_.key, trainingSection.key).find()
        // Reuse the stored id so that put updates the existing entry
        if (trainingSectionFromDb.isNotEmpty()){
            trainingSection.id = trainingSectionFromDb.first().id
        }
        trainingSectionBox.put(trainingSection)
    }

    /**
     * ObjectBoxLiveData re-runs the query when the box changes, and map emits the first match or
     * null when there is none.
     */
    override fun fetch(trainingSectionKey: String) =
            ObjectBoxLiveData(
                    trainingSectionBox.query(TrainingSection_.key.equal(trainingSectionKey)).build()
            ).map { it.firstOrNull() }

}
