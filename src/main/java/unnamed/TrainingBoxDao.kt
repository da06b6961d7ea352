/*
 * Every lookup goes by Training_.key rather than by the ObjectBox id. Writes that keep one record
 * per key first copy the stored record's id onto the incoming training, so put updates that record
 * instead of adding a second one.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingSourceAPI
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.Training_
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.kotlin.oneOf
import javax.inject.Inject

/**
 * The stored trainings by their key (Training.makeKey), as the ILT repository reads and writes its events' sessions.
 * A training put again under a stored key overwrites that record.
 */
class TrainingBoxDao @Inject constructor(private val boxStore: BoxStore) : TrainingRepository {

    private val trainingBox = boxStore.boxFor(Training::class.java)

    override fun get(): List<Training> = trainingBox.all

    /**
     * The query is closed by use once findFirst returns; the result is null when no training has
     * the key.
     */
    override fun get(id: String): Training? =
        trainingBox.query(Training_.key.equal(id)).build().use { it.findFirst() }

    /**
     * The LiveData queries again whenever the box changes and maps the result list to its first
     * training, or null.
     */
    override fun fetch(id: String): LiveData<Training?> =
        ObjectBoxLiveData(trainingBox.query(Training_.key.equal(id)).build()).map { it.firstOrNull() }

    override fun updateAll(training: List<Training>, source: TrainingSourceAPI) {
        // All trainings are written in one transaction, so readers see either all of them or none.
        boxStore.runInTx { training.forEach { insertWithSource(it, source) } }
    }

    /**
     * Puts the training as it is: with id 0, a new record is made even when its key is already
     * stored.
     */
    override fun insert(training: Training): Long = trainingBox.put(training)

    override fun saveAll(list: List<Training>) {
        // Applies the same per-key id copy as insertWithSource, for the whole list inside one
        // transaction.
        boxStore.runInTx { list.forEach { get(it.key)?.let { stored -> it.id = stored.id }; trainingBox.put(it) } }
    }

    override fun insertWithSource(training: Training, source: TrainingSourceAPI): Long {
        get(training.key)?.let { training.id = it.id }
        return trainingBox.put(training)
    }

    override fun observeByType(type: TrainingType): ObjectBoxLiveData<Training> =
        ObjectBoxLiveData(trainingBox.query(Training_.type.equal(type.value)).build())

    override fun delete(ids: List<String>) {
        boxStore.runInTx {
            // Removes every training whose key is one of ids.
            trainingBox.query(Training_.key.oneOf(ids.toTypedArray())).build().use { it.remove() }
        }
    }

    override fun exists(id: String): Boolean =
        trainingBox.query(Training_.key.equal(id)).build().use { it.count() > 0 }
}
