/*
 * Keeps the per-user records of offline training items, passing reads and writes to the DAO and
 * exposing them as plain lists, LiveData or Flow scoped to the injected user. Removal goes through
 * removeItemsAsync: removeAllOfflineItemsAsync feeds it every record of the user, and
 * removeItemsMarkForDeletion feeds it a given list on a background scope. For each item it unlocks
 * non-material, non-video training through the lock content service, deletes the record and, if no
 * reference remains, its downloaded files, then may refresh the training.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.content.ILockContentService
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import unnamed.CoroutineScopeFactory
import unnamed.TrainingOfflineDao
import androidx.lifecycle.LiveData

open class TrainingOfflineInformationRepository @Inject constructor(private val user: User,
                                                               private val trainingOfflineInformationDao: TrainingOfflineDao,
                                                               private val trainingRepository: ITrainingRepository,
                                                               private val lockContentService: ILockContentService,
                                                               private val coroutineUtils: CoroutineScopeFactory) : ITrainingOfflineInformationRepository {
    /**
     * The removal is awaited here, so the returned Deferred is already complete when the caller
     * gets it. Training is not refreshed, since refreshTraining is passed as false. A user with no
     * records gets true without removeItemsAsync being called.
     */
    override suspend fun removeAllOfflineItemsAsync(): Deferred<Boolean> {
        val success = CompletableDeferred<Boolean>()
        val allOfflineItems = trainingOfflineInformationDao.getAllTrainingForUser(user)
        if (allOfflineItems.isNotEmpty()) {
            val result = removeItemsAsync(allOfflineItems, false).await()
            success.complete(result)
        } else
            success.complete(true)
        return success
    }

    override fun getOfflineItems(): List<TrainingOfflineInformation> {
        return trainingOfflineInformationDao.getAllTrainingForUser(user)
    }

    override fun fetchOfflineItems(): LiveData<List<TrainingOfflineInformation>> {
        return trainingOfflineInformationDao.fetchAllLocal(user)
    }

    override fun fetchDownloadedLearningObjects(): Flow<List<LearningObject>> {
        return trainingOfflineInformationDao.observeLearningObjects(user)
    }

    override fun fetchOfflineItemsCount(): LiveData<Int> {
        return trainingOfflineInformationDao.getTrainingFlowLiveData(user)
    }

    override fun getTrainingReference(trainingId: String): TrainingOfflineInformation? {
        return trainingOfflineInformationDao.getTrainingReference(trainingId)
    }

    override fun fetchItemsMarkForDeletion(): LiveData<List<TrainingOfflineInformation>> {
        return trainingOfflineInformationDao.fetchAllLocalLiveData(user)
    }

    override fun put(trainingOfflineInformation: TrainingOfflineInformation) {
        trainingOfflineInformationDao.put(trainingOfflineInformation)
    }

    override fun get(key: String): TrainingOfflineInformation? {
        return trainingOfflineInformationDao.getTrainingForUser(user, key)
    }

    override fun fetchLocal(key: String): LiveData<TrainingOfflineInformation> {
        return trainingOfflineInformationDao.getTrainingLiveDataByIdForUser(user, key)
    }

    override fun remove(key: String) {
        trainingOfflineInformationDao.remove(key)
    }

    /**
     * The user parameter shadows the injected user, so the flags are set for the user passed in,
     * not for the one this repository was built with.
     */
    override fun updateAllSeenFlags(user: User, seen: Boolean) {
        trainingOfflineInformationDao.updateAllSeenFlags(user, seen)
    }

    /**
     * As above, this marks records of the passed user rather than the injected one.
     */
    override fun markAllItemsForDeletion(user: User, isMarkedForDeletion: Boolean) {
        trainingOfflineInformationDao.markAllItemsForDeletion(user, isMarkedForDeletion)
    }

    override fun removeItemsMarkForDeletion(list: List<TrainingOfflineInformation>) {
        // A new scope is created on each call, and any exception, thrown inside the launched
        // coroutine or while launching, cancels that scope.
        val coroutineScope = coroutineUtils.createDefaultScope()
        try {
            // The removal runs in the background on the IO dispatcher, so this method returns
            // before the items are gone.
            coroutineScope.launch(Dispatchers.IO) {
                try {
                    removeItemsAsync(list).await()
                } catch (e: Exception) {
                    coroutineScope.coroutineContext.cancel()
                }
            }
        } catch (e: Exception) {
            coroutineScope.coroutineContext.cancel()
        }
    }

    /**
     * The record is removed by key before the reference lookup by loId. Files are deleted only
     * when no reference is found, so files still referenced by another record are kept.
     */
    private fun deleteOfflineTraining(trainingOfflineInformation: TrainingOfflineInformation) {
        trainingOfflineInformationDao.remove(trainingOfflineInformation.key)
        val tobedeletedTiare = getTrainingReference(trainingOfflineInformation.loId)
        if (tobedeletedTiare == null) {
            val downloadedFilePath = trainingOfflineInformation.downloadedFilePath
            if (downloadedFilePath != null) {
                var file: File? = File(downloadedFilePath.replace("file:///", ""))
                // For material or video items the whole parent directory is deleted, not only the
                // file; deleteRecursively removes a single file or a whole tree.
                if (trainingOfflineInformation.isMaterialOrVideo()) {
                    file = file?.parentFile
                }

                file?.deleteRecursively()
            }
        }
    }

    /**
     * The counter starts at the list size and drops once per item, and the Deferred completes with
     * true when it reaches zero. With three items it completes after the third.
     */
    open suspend fun removeItemsAsync(list: List<TrainingOfflineInformation>, refreshTraining: Boolean = true): Deferred<Boolean> {
        val success = CompletableDeferred<Boolean>()
        var itemsToMarkForDelete = list.size
        list.forEach { trainingOfflineInfo ->
            val trainingTobeDeleted = trainingRepository.get(trainingOfflineInfo.key) as Training

            // Material and video items skip unlocking, and their files are still deleted.
            if (!trainingTobeDeleted.isMaterialOrVideo)
                unlockTraining(trainingTobeDeleted)

            deleteOfflineTraining(trainingOfflineInfo)

            // The refresh receives the item's curriculum event metadata along with its key.
            if (refreshTraining)
                trainingRepository.refresh(trainingOfflineInfo.key, trainingOfflineInfo.curriculumEventMetaData)
            itemsToMarkForDelete--

            if (itemsToMarkForDelete == 0)
                success.complete(true)
        }
        return success
    }

    private suspend fun unlockTraining(trainingTobeDeleted: Training) {
        // The transcript occurrence takes precedence over the registration number
        val occurrence = trainingTobeDeleted.transcriptInfo?.occurrence ?: trainingTobeDeleted.regNumber
        // With neither a transcript occurrence nor a registration number, no lock record is
        // updated. Otherwise the record for loId and that occurrence is updated with false.
        if (occurrence != null) {
            lockContentService.updateRecordAsync(trainingTobeDeleted.loId, occurrence, false)
        }
    }
}
