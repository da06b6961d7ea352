/*
 * Stores and reads TrainingIdList entities in an ObjectBox box. Every query here filters by
 * corporation name and user id, and also by recommendation type where one is given. Plain reads
 * close their query after find, while the observe methods hand an open query to ObjectBoxLiveData.
 * Removing and saving run inside a store transaction through helper objects that receive this
 * repository and the filter values.
 */
package unnamed

import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.TrainingIdList_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject

class TrainingIdRepository @Inject constructor(val boxStore: BoxStore) : TrainingIdDao {

    val trainingIdBox: Box<TrainingIdList> =
        boxStore.boxFor(TrainingIdList::class.java)

    override fun getTrainingIds(
        type: RecommendationType,
        corpName: String,
        userId: Long
    ): MutableList<TrainingIdList> =
        trainingIdBox.query(TrainingIdList_.corpName.equal(corpName))
            .and()
            .equal(TrainingIdList_.userId, userId)
            .and()
            .equal(TrainingIdList_.type, type.typeId.toLong())
            .build()
            .use { it.find() }

    override fun putTrainingId(collection: TrainingIdList, corpName: String, userId: Long) {
        // collection.type must be set, or the !! throws before anything is written.
        val existing =
            trainingIdBox.query(TrainingIdList_.corpName.equal(corpName))
                .and()
                .equal(TrainingIdList_.userId, userId)
                .and()
                .equal(TrainingIdList_.type, collection.type!!.typeId.toLong())
                .build()
                .use { it.find() }
        // Acts as an upsert: taking the existing row's id makes put overwrite that row instead of
        // adding one; with several matches, the first found is reused.
        if (existing.isNotEmpty()) {
            collection.id = existing.first().id
        }
        trainingIdBox.put(collection)
    }

    override fun listIds(userId: Long, corpName: String): MutableList<TrainingIdList> =
        trainingIdBox.query(TrainingIdList_.corpName.equal(corpName))
            .and()
            .equal(TrainingIdList_.userId, userId)
            .build()
            .use { it.find() }

    override fun removeIds(userId: Long, corpName: String) {
        // The whole removal runs as one transaction through runInTx.
        boxStore.runInTx(TrainingIdRemover(this, corpName, userId))
    }

    override fun saveIds(type: RecommendationType, corpName: String, userId: Long) {
        boxStore.runInTx(SaveIdsTransaction(this, corpName, userId, type))
    }

    /**
     * The query is not closed here, because the LiveData keeps using it to deliver fresh results
     * when matching rows change.
     */
    override fun observeIds(
        type: RecommendationType,
        corpName: String,
        userId: Long
    ): ObjectBoxLiveData<TrainingIdList> = ObjectBoxLiveData(
        trainingIdBox.query(TrainingIdList_.corpName.equal(corpName))
            .and()
            .equal(TrainingIdList_.userId, userId)
            .and()
            .equal(TrainingIdList_.type, type.typeId.toLong())
            .build()
    )

    override fun observeIdsFor(userId: Long, corpName: String):
            ObjectBoxLiveData<TrainingIdList> = ObjectBoxLiveData(
        trainingIdBox.query(TrainingIdList_.corpName.equal(corpName))
            .and()
            .equal(TrainingIdList_.userId, userId)
            .build()
    )
}
