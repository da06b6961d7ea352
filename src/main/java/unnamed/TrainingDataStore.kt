/*
 * Stores and queries Training records in an ObjectBox box, matching them by key. Reads run
 * prebuilt or per-call queries, either synchronously or as live data that follows box changes.
 * Saving a training from a source looks up any stored record with the same key, copies the fields
 * other sources own from it by reflection over annotated properties, and takes its id so the write
 * replaces it. Bulk loads and deletes run as tasks inside a BoxStore transaction.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingSourceAPI
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.Training_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.Query
import javax.inject.Inject
import kotlin.reflect.full.memberProperties
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty1

/**
 * Provides training data store, abstracted for ObjectBox
 */
class TrainingDataStore @Inject constructor(
    val boxStore: BoxStore,
    val dbUtils: DbUtils
) : TrainingRepository {

    val trainingBox: Box<Training> = boxStore.boxFor(Training::class.java)
    /**
     * Built once and reused by d, which sets its key parameter on every call before running it.
     */
    val keyQuery: Query<Training> = ObjectBoxQueries.buildEqualQuery(Training_.key, "", trainingBox)
    val allTrainingsQuery: Query<Training> = trainingBox.query().build()

    /**
     * Gets all the [Training] list in DB synchronously
     * @return List of [Training]
     */
    override fun get(): List<Training> {
        return allTrainingsQuery.find()
    }

    /**
     * Gets single item based on the key given synchronously
     * @param trainingKey key of the training
     * @return [Training] matching key
     */
    override fun get(trainingKey: String): Training? {
        val condition = Training_.key.equal(trainingKey)
        val query = trainingBox.query(condition).build()
        return query.findFirst()
    }

    /**
     * Copies the fields annotated for the given source from the stored record onto [trainingInDb]
     *
     * @param trainingInDb [Training] record to update
     * @param trainingId [Training] Record ID in DB
     * @param trainingSource [Training] Record source
     */
    fun mapSourceSpecificFields(
        trainingInDb: Training,
        trainingId: Long,
        trainingSource: TrainingSourceAPI
    ) {
        // An id of 0 means there is no stored record, so the incoming training is left untouched.
        if (trainingId != 0L) {
            Timber.v("DEBUG before ${trainingInDb.isInUserTranscript} ${trainingInDb.loId} ${trainingInDb.title}")
            val trainingInDbRecord = trainingBox.get(trainingId)

            // Each source lists the field annotations whose values are restored from the stored
            // record; fields under an omitted annotation keep the incoming values. TRANSCRIPT
            // omits TranscriptField, CURRICULUM omits MobileTranscriptField, and any other source
            // restores all four kinds.
            val classArrToBeChecked: List<Annotation> = when (trainingSource) {
                TrainingSourceAPI.TRANSCRIPT -> listOf(
                    DbUtils.TrainingDetailsField(), DbUtils.LocalField(), DbUtils.MobileTranscriptField()
                )
                TrainingSourceAPI.TRAINING_WITH_TRANSCRIPT_DETAILS -> listOf(
                    DbUtils.TranscriptField(), DbUtils.LocalField(), DbUtils.MobileTranscriptField()
                )
                TrainingSourceAPI.MOBILE_TRANSCRIPT, TrainingSourceAPI.CURRICULUM -> listOf(
                    DbUtils.TrainingDetailsField(), DbUtils.TranscriptField(), DbUtils.LocalField()
                )
                else -> listOf(
                    DbUtils.TrainingDetailsField(),
                    DbUtils.TranscriptField(),
                    DbUtils.LocalField(),
                    DbUtils.MobileTranscriptField()
                )
            }

            val trainingProps =
                trainingInDb::class.memberProperties.filter { it.annotations.isNotEmpty() }
            for (trainingProp in trainingProps) {
                Timber.v("ILT mapSourceSpecificFields prop ${trainingProp.name}")
                for (givenTypeClass in classArrToBeChecked) {
                    Timber.v("ILT mapSourceSpecificFields givenTypeClass $givenTypeClass")
                    // Annotations are matched by equality against freshly created instances, so a
                    // property counts when it carries one of the same type and values.
                    if (trainingProp.annotations.contains(givenTypeClass)) {
                        @Suppress("UNCHECKED_CAST")
                        val propertyValue = (trainingProp as KProperty1<Any, *>).get(trainingInDbRecord)
                        Timber.v("ILT mapSourceSpecificFields propertyValue $propertyValue")

                        // Read-only properties are read but never written back.
                        if (trainingProp is KMutableProperty<*>) {
                            trainingProp.setter.call(trainingInDb, propertyValue)
                            Timber.v("ILT mapSourceSpecificFields Setting >>>>>>>>>>>>>>> ${trainingProp.name} to $propertyValue")
                        }
                    }
                }
            }
            Timber.v("DEBUG after ${trainingInDb.isInUserTranscript} ${trainingInDb.title}")
        }
    }

    override fun b(trainingKey: String): Boolean {
        val condition = Training_.key.equal(trainingKey)
        val query = trainingBox.query(condition).build()
        // Returns true for one or more matches, so duplicate keys still count as present.
        return query.count() >= 1
    }

    override fun c(training: Training): Long {
        return trainingBox.put(training)
    }

    override fun d(training: Training, trainingSourceAPI: TrainingSourceAPI): Long {
        // A nonempty result means the key already exists; only the first match's id is used.
        val filteredList = keyQuery.setParameter(Training_.key, training.key).find()
        if (filteredList.isNotEmpty()) {
            val trainingId = filteredList.first().id
            mapSourceSpecificFields(training, trainingId, trainingSourceAPI)
            // Setting the stored id makes put overwrite that record instead of inserting a new
            // one.
            training.id = trainingId
        }
        return trainingBox.put(training)
    }

    override fun delete(trainingKeys: List<String>) {
        val trainingDeleteTask = TrainingDeleteTask(this, trainingKeys)
        // Runs the delete task inside one BoxStore transaction, so its writes commit together or
        // not at all.
        boxStore.runInTx(trainingDeleteTask)
    }

    override fun e(type: TrainingType): ObjectBoxLiveData<Training> {
        val query =
            trainingBox
                .query(Training_.type.equal(type.value)).build()
        // The live data reruns the query and emits again whenever Training entities change.
        return ObjectBoxLiveData(query)
    }

    override fun f(list: List<Training>, trainingSourceAPI: TrainingSourceAPI) {
        val keyList = ArrayList<String>()
        // The list, the source and an empty key list are handed to the task, which runs inside one
        // transaction.
        boxStore.runInTx(LoadStateTracker(1, this, list, keyList, trainingSourceAPI))
    }

    /**
     * Fetches single item based on the key given
     * @param trainingKey key of the training
     * @return live data of the [Training] matching key
     */
    override fun fetch(trainingKey: String): MappedLiveData<Training?> {
        val condition = Training_.key.equal(trainingKey)
        val query = trainingBox.query(condition).build()
        // Each query result passes through FirstTrainingSelector before it reaches observers.
        return LiveDataMapper.map(ObjectBoxLiveData(query), FirstTrainingSelector())
    }

    override fun g(trainings: ArrayList<Training>) {
        trainingBox.remove(trainings)
    }
}
