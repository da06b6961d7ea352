package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.common.TrainingActionReason
import kotlinx.coroutines.Deferred
import unnamed.ApiLoadResult
import unnamed.Resource

/**
 * The actions the LMS offers on each training, kept per training key.
 */
interface ITrainingActionsRepository {

    /**
     * The training's actions from the store, refreshed from the LMS when forced or not stored yet.
     */
    fun fetch(
        training: Training,
        forceRefresh: Boolean = false,
        curriculumEventMetaData: CurriculumEventMetaData? = null,
        isFromEventDetail: Boolean? = null
    ): LiveData<Resource<List<TrainingAction>?>>

    /**
     * The stored actions of a training key, as they change.
     */
    fun fetchLocal(key: String): LiveData<List<TrainingAction>>

    /**
     * The stored actions of a training key.
     */
    fun get(key: String): List<TrainingAction>

    /**
     * Refreshes the training's actions and completes with the first available one's list.
     */
    fun fetchFirstAvailable(training: Training): Deferred<List<TrainingAction>?>

    /**
     * Stores a downloaded training's actions again, all of them (each one's isActionAvailableOffline says whether
     * it shows while offline).
     */
    fun refreshOfflineActions(
        trainingOfflineInformation: TrainingOfflineInformation,
        curriculumEventMetaData: CurriculumEventMetaData? = null
    )

    fun fetchWithdrawActionReasons(): LiveData<ApiLoadResult<List<TrainingActionReason>>>

    fun fetchRequestExemptionReasons(): LiveData<ApiLoadResult<List<TrainingActionReason>>>

    /**
     * Removes the actions of these training keys.
     */
    fun delete(keys: List<String>)

    /**
     * Removes every stored action.
     */
    fun delete()
}
