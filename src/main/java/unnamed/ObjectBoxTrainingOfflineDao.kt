/*
 * Reads and writes offline training records in an ObjectBox store, and also reads the trainings
 * and smart cards those records point to. Most reads filter by the user's portal string and id,
 * and leave out records whose download status is NOT_DOWNLOADED. Reads come back in three forms:
 * LiveData built on ObjectBoxLiveData, Flows from query subscriptions, or plain lists and single
 * records. Bulk writes and upserts run inside store transactions through helper objects that
 * receive this DAO.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.TrainingOfflineInformation_
import com.zalnovik.learning.models.Training_
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel_
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.kotlin.toFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

class ObjectBoxTrainingOfflineDao @Inject constructor(
    val store: BoxStore
) : TrainingOfflineDao, OfflineInformationStore {
    val offlineBox = store.boxFor(TrainingOfflineInformation::class.java)
    val trainingBox = store.boxFor(Training::class.java)
    val smartCardBox = store.boxFor(SmartCardModel::class.java)

    /**
     * This query is built once at construction and shared through keyQuery, so callers reuse a
     * single query object rather than building a new one.
     */
    val offlineQuery = offlineBox
        .query(TrainingOfflineInformation_.key.equal(""))
        .build()

    override val box get() = offlineBox
    override val keyQuery get() = offlineQuery

    /**
     * The query matches on key alone and does not use the user argument. The LiveData emits the
     * first mapped result again each time the matching records change.
     */
    override fun getTrainingLiveDataByIdForUser(user: User, key: String): LiveData<TrainingOfflineInformation?> {
        val query = offlineBox
            .query(
                TrainingOfflineInformation_.key.equal(key)
            )
            .build()
        return ObjectBoxLiveData(query).map(OfflineInfoFirstMapper())
    }

    /**
     * All three conditions must hold together: same portal, same user id, and marked for deletion.
     */
    override fun fetchAllLocalLiveData(user: User): LiveData<MutableList<TrainingOfflineInformation>> {
        val query = offlineBox
            .query(
                TrainingOfflineInformation_.portalString.equal(user.portalString)
            )
            .equal(TrainingOfflineInformation_.userId, user.id)
            .and()
            .equal(TrainingOfflineInformation_.isMarkedForDeletion, true)
            .build()
        return ObjectBoxLiveData(query)
    }

    /**
     * Observes the same record set as getAllTrainingForUser. ListSizeMapper turns each new result
     * list into an Int.
     */
    override fun getTrainingFlowLiveData(user: User): LiveData<Int> {
        val query = offlineBox
            .query(
                TrainingOfflineInformation_.portalString.equal(user.portalString)
            )
            .equal(TrainingOfflineInformation_.userId, user.id)
            .and()
            .notEqual(TrainingOfflineInformation_.downloadStatusId, DownloadStatus.NOT_DOWNLOADED.value.toLong())
            .build()

        return ObjectBoxLiveData(query).map(ListSizeMapper())
    }

    /**
     * The query matches on key alone and does not use the user argument.
     */
    override fun getTrainingForUser(user: User, key: String): TrainingOfflineInformation? {
        val query = offlineBox
            .query(
                TrainingOfflineInformation_.key.equal(key)
            )
            .build()
        // ObjectBox findUnique returns null when nothing matches and throws when more than one
        // record matches.
        return query.findUnique()
    }

    override fun getAllTrainingForUser(user: User): List<TrainingOfflineInformation> {
        val query = offlineBox
            .query(
                TrainingOfflineInformation_.portalString.equal(user.portalString)
            )
            .equal(TrainingOfflineInformation_.userId, user.id)
            .and()
            .notEqual(TrainingOfflineInformation_.downloadStatusId, DownloadStatus.NOT_DOWNLOADED.value.toLong())
            .build()
        return query.find()
    }

    /**
     * Emits one list per change of the user's downloaded records. The list has the same length and
     * order as those records, with null wherever no matching training or smart card exists.
     */
    override fun observeLearningObjects(user: User): Flow<List<LearningObject?>> {
        val offlineBoxFlow = offlineBox.query(TrainingOfflineInformation_.portalString.equal(user.portalString))
            .equal(TrainingOfflineInformation_.userId, user.id)
            .and()
            .notEqual(TrainingOfflineInformation_.downloadStatusId,  DownloadStatus.NOT_DOWNLOADED.value.toLong()).build().subscribe().toFlow()
        // transformLatest cancels the combined inner flow from the previous record list whenever a
        // new list arrives, so the training and smart card lookups always follow the current set
        // of keys.
        return offlineBoxFlow.transformLatest { offlineInfo ->
            val trainingIds = offlineInfo.filter { it.smartCardKey.isEmpty() }.map { it.key }
            val smartCardIds = offlineInfo.filter { it.smartCardKey.isNotEmpty() }.map { it.smartCardKey }
            val trainingFlow = trainingBox.query(Training_.key.oneOf(trainingIds.toTypedArray())).build().subscribe().toFlow()
            val smartCardFlow = smartCardBox.query(SmartCardModel_.smartCardKey.oneOf(smartCardIds.toTypedArray())).build().subscribe().toFlow()
            // This also runs again when the matched trainings or smart cards change. For the
            // example above it yields [training t1 or null, smart card s1 or null].
            val flow = combine(trainingFlow, smartCardFlow) { trainings, smartCards ->
                offlineInfo.map {
                    if (it.smartCardKey.isEmpty()) {
                        trainings.firstOrNull { training -> training.key == it.key }
                    } else {
                        smartCards.firstOrNull { smartCard -> smartCard.key.equals(it.smartCardKey) }
                    }
                }
            }
            return@transformLatest emitAll(flow)
        }.flowOn(Dispatchers.IO)
    }

    override fun fetchAllLocal(user: User): LiveData<MutableList<TrainingOfflineInformation>> {
        val query = offlineBox
            .query(
                TrainingOfflineInformation_.portalString.equal(user.portalString)
            )
            .equal(TrainingOfflineInformation_.userId, user.id)
            .and()
            .notEqual(TrainingOfflineInformation_.downloadStatusId, DownloadStatus.NOT_DOWNLOADED.value.toLong())
            .build()
        return ObjectBoxLiveData(query)
    }

    /**
     * The query matches on loId rather than key. use closes the query after findFirst, which
     * returns null when nothing matches.
     */
    override fun getTrainingReference(trainingId: String): TrainingOfflineInformation? {
        return offlineBox
            .query(TrainingOfflineInformation_.loId.equal(trainingId))
            .build()
            .use { it.findFirst() }
    }

    /**
     * The helper runs inside one transaction, so its changes take effect together or not at all.
     */
    override fun markAllItemsForDeletion(user: User, markForDelete: Boolean) {
        store.runInTx(MarkAllItemsForDeletion(this, user, markForDelete))
    }

    override fun put(trainingOfflineInformation: TrainingOfflineInformation) {
        store.runInTx(UpsertOfflineInformation(this, trainingOfflineInformation))
    }

    /**
     * Deletes every record whose key matches, then closes the query.
     */
    override fun remove(key: String) {
        offlineBox.query(TrainingOfflineInformation_.key.equal(key)).build().use { it.remove() }
    }

    override fun updateAllSeenFlags(user: User, seenStatus: Boolean) {
        store.runInTx(UpdateAllSeenFlags(this, user, seenStatus))
    }

}
