/*
 * Plain calls such as get, getOfflineItems and getTrainingReference return what is stored now,
 * while the fetch methods return LiveData or a Flow that a caller observes for changes. Writes go
 * either by training key (put, remove) or by user for bulk flags.
 */
package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.User
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * The trainings the user took offline on this device, by training key.
 */
interface ITrainingOfflineInformationRepository {
    suspend fun removeAllOfflineItemsAsync(): Deferred<Boolean>
    fun getOfflineItems(): List<TrainingOfflineInformation>
    fun fetchOfflineItems(): LiveData<List<TrainingOfflineInformation>>
    fun fetchDownloadedLearningObjects(): Flow<List<LearningObject>>
    fun fetchOfflineItemsCount(): LiveData<Int>
    fun getTrainingReference(trainingId: String): TrainingOfflineInformation?
    fun fetchItemsMarkForDeletion(): LiveData<List<TrainingOfflineInformation>>
    fun put(trainingOfflineInformation: TrainingOfflineInformation)
    fun get(key: String): TrainingOfflineInformation?
    fun fetchLocal(key: String): LiveData<TrainingOfflineInformation>
    fun remove(key: String)
    fun updateAllSeenFlags(user: User, seen: Boolean)
    /**
     * Like updateAllSeenFlags, this bulk change is made per user, not per training key.
     */
    fun markAllItemsForDeletion(user: User, isMarkedForDeletion: Boolean)
    fun removeItemsMarkForDeletion(list: List<TrainingOfflineInformation>)
}
