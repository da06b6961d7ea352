package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection
import com.zalnovik.learning.models.FilterTrainingStatus
import com.zalnovik.learning.models.FilterTrainingType
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.User
import kotlinx.coroutines.Deferred
import unnamed.RecommendationType
import unnamed.Resource

/**
 * The lists of training keys a user sees (carousels, transcript tabs, playlists ...), by list type.
 */
interface ITrainingIdListRepository {

    /**
     * The stored lists of this type for the user, refreshed from the LMS.
     */
    fun fetch(user: User, recommendationType: RecommendationType): LiveData<Resource<List<TrainingIdList?>?>>

    /**
     * The stored lists of this type for the user.
     */
    fun get(recommendationType: RecommendationType, user: User): List<TrainingIdList>

    /**
     * The user's transcript list loaded with this filter; offline it is read from the store only.
     */
    fun fetchFilteredTrainings(
        userId: Long,
        recommendationType: RecommendationType,
        trainingStatus: FilterTrainingStatus?,
        sortCriteria: FilterTrainingSortCriteria?,
        sortDirection: FilterTrainingSortDirection?,
        trainingType: FilterTrainingType?,
        isOnline: Boolean
    ): LiveData<Resource<List<TrainingIdList?>?>>

    /**
     * Reloads every carousel of the user; completes when all are stored.
     */
    fun refreshAllCarousels(user: User): Deferred<Unit>

    /**
     * Reloads the carousels of one type; completes when they are stored.
     */
    fun refreshCarouselsType(user: User, recommendationType: RecommendationType): Deferred<Unit>

    /**
     * Removes the user's stored lists.
     */
    fun delete(user: User)
}
