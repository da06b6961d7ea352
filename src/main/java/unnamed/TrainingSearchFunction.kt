/*
 * Adapts the view model's repository into a function from search criteria to LiveData of the
 * search result, passing the view model's current user with every fetch.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.TrainingSearchResult

import com.zalnovik.learning.models.TrainingSearchCriteria

class TrainingSearchFunction(private val holder: TrainingCriteriaSearchViewModel) : (TrainingSearchCriteria) -> LiveData<Resource<TrainingSearchResult>> {
    override fun invoke(obj: TrainingSearchCriteria): LiveData<Resource<TrainingSearchResult>> {
        return holder.trainingSearchRepository.fetch(
            holder.currentUser,
            obj
        )
    }
}
