package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.models.TrainingSearchResult

/**
 * The search of SearchModernViewModel's criteria (its searchCriteria switch-mapped, kind 2): the repository's search
 * for the user, each page with the earlier pages' trainings before its own.
 */
class SearchCriteriaMapper(private val viewModel: SearchModernViewModel, private val kind: Int) :
    (TrainingSearchCriteria) -> LiveData<Resource<TrainingSearchResult>> {

    override fun invoke(criteria: TrainingSearchCriteria): LiveData<Resource<TrainingSearchResult>> =
        viewModel.trainingSearchRepository.fetch(viewModel.user, criteria).map(viewModel::withEarlierPages)
}
