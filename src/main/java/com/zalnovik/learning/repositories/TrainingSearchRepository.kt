package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAutoSuggestion
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.models.TrainingSearchResult
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.TrainingSearchService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import unnamed.Resource

/** [ITrainingSearchRepository] over the LMS's catalog search ([TrainingSearchService]); results are not stored. */
class TrainingSearchRepository @Inject constructor(
    private val trainingSearchService: TrainingSearchService
) : ITrainingSearchRepository {

    override fun fetch(user: User, criteria: TrainingSearchCriteria): LiveData<Resource<TrainingSearchResult>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = trainingSearchService.api.search(criteria.query, criteria.pageNumber, criteria.isMobileOnly, criteria.getQueryMap())
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    emit(Resource.success(body.copy(trainingIds = body.trainingIds.map { Training.makeKey(user.portalString, user.id, it) })))
                } else {
                    emit(Resource.error(response.message()))
                }
            } catch (e: Exception) {
                emit(Resource.error(e.message))
            }
        }

    override fun suggestions(query: String): LiveData<Resource<List<TrainingAutoSuggestion>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = trainingSearchService.api.suggestions(query)
                val body = response.body()
                if (response.isSuccessful && body != null) emit(Resource.success(body)) else emit(Resource.error(response.message()))
            } catch (e: Exception) {
                emit(Resource.error(e.message))
            }
        }
}
