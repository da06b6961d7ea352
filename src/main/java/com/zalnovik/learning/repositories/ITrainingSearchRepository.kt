package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.TrainingAutoSuggestion
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.models.TrainingSearchResult
import com.zalnovik.learning.models.User
import unnamed.Resource

/** The LMS catalog search: the trainings that a query with its filters finds, page by page. */
interface ITrainingSearchRepository {
    /** Loading, then the page of [criteria] (its trainings as keys of [user]), or the error. */
    fun fetch(user: User, criteria: TrainingSearchCriteria): LiveData<Resource<TrainingSearchResult>>

    /** Loading, then the trainings suggested for the text typed so far, or the error. */
    fun suggestions(query: String): LiveData<Resource<List<TrainingAutoSuggestion>>>
}
