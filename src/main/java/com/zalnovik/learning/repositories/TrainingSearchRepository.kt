/*
 * Runs the LMS catalog search and its autosuggest, each as a LiveData that emits loading and then
 * one success or error. A search result's ids are turned into store keys for the given user, and
 * each found training not yet stored is fetched into the store before the result is emitted.
 */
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

/**
 * [ITrainingSearchRepository] over the LMS's catalog search ([TrainingSearchService]); the found trainings are stored
 * ([ITrainingRepository]) for the result lists, which read them from the store (BaseTrainingViewModel.loadTrainings).
 */
class TrainingSearchRepository @Inject constructor(
    private val trainingSearchService: TrainingSearchService,
    private val trainingRepository: ITrainingRepository
) : ITrainingSearchRepository {

    override fun fetch(user: User, criteria: TrainingSearchCriteria): LiveData<Resource<TrainingSearchResult>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = trainingSearchService.api.search(criteria.query, criteria.pageNumber, criteria.isMobileOnly, criteria.getQueryMap())
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // Each raw id becomes Training.makeKey(portal, user id, id), and the emitted
                    // copy carries these keys in place of the raw ids.
                    val keys = body.trainingIds.map { Training.makeKey(user.portalString, user.id, it) }
                    // Only trainings missing from the store are fetched, one after another, so
                    // stored ones are not read again; fetchTraining's result is not checked.
                    keys.forEach { if (trainingRepository.get(it) == null) trainingRepository.fetchTraining(it) }
                    emit(Resource.success(body.copy(trainingIds = keys)))
                } else {
                    emit(Resource.error(response.message()))
                }
            } catch (e: Exception) {
                // A thrown exception, including one from a training fetch, ends in an error with
                // its message and no data.
                emit(Resource.error(e.message))
            }
        }

    override fun suggestions(query: String): LiveData<Resource<List<TrainingAutoSuggestion>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = trainingSearchService.api.suggestions(query)
                val body = response.body()
                // Suggestions are passed on as the service returns them; nothing is stored.
                if (response.isSuccessful && body != null) emit(Resource.success(body)) else emit(Resource.error(response.message()))
            } catch (e: Exception) {
                emit(Resource.error(e.message))
            }
        }
}
