package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.User
import kotlinx.coroutines.Deferred
import unnamed.Resource

/**
 * The user's trainings, kept in the store under their training key (Training.makeKey) and
 * refreshed from the LMS.
 */
interface ITrainingRepository {

    /**
     * Reloads the training from the LMS into the store. The deferred completes once the refresh has
     * started, with the live training resource.
     */
    fun refresh(
        key: String,
        curriculumEventMetaData: CurriculumEventMetaData? = null,
        forceNetwork: Boolean = false
    ): Deferred<LiveData<Resource<Training>>>

    /**
     * The stored learning object with this key, or null.
     */
    fun get(key: String): LearningObject?

    /**
     * The learning object with this key from the store, loaded from the LMS when missing or when
     * a refresh is asked for.
     */
    fun fetch(key: String, shouldRefresh: Boolean = true): LiveData<Resource<LearningObject>>

    /**
     * Loads the training from the LMS without keeping it (for a deep link that may not be the
     * user's).
     */
    suspend fun demoTrainingFetch(key: String): Resource<Training>

    /**
     * The training from the LMS, stored; null when the LMS has none.
     */
    suspend fun fetchTraining(key: String): Training?

    /**
     * Runs the launch of the training with this loId.
     */
    suspend fun launch(trainingId: String)

    /**
     * Removes the user's stored trainings.
     */
    fun delete(user: User)
}
