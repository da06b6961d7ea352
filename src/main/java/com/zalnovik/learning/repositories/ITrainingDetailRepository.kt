package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.TrainingDetail
import com.zalnovik.learning.models.User
import kotlinx.coroutines.Deferred
import unnamed.Resource

/**
 * The details pages of trainings, stored under the training's key and refreshed from the LMS.
 */
interface ITrainingDetailRepository {

    /**
     * The key the details of this training id are stored under.
     */
    fun keyFromObject(id: String): String

    fun fetch(key: String, forceRefresh: Boolean = false): LiveData<Resource<TrainingDetail>>

    /**
     * Reloads the details of this training id; completes once they are stored.
     */
    fun refreshAsync(id: String): Deferred<Unit>

    /**
     * Removes the user's stored details.
     */
    fun delete(user: User)
}
