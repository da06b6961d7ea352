package unnamed

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.TrainingAutoSuggestion

/**
 * The suggestions of SearchModernViewModel's suggestion query (the text typed so far, switch-mapped): the trainings
 * the repository suggests for it.
 */
class SuggestionsMapper(private val viewModel: SearchModernViewModel) :
    (String) -> LiveData<Resource<List<TrainingAutoSuggestion>>> {

    override fun invoke(query: String): LiveData<Resource<List<TrainingAutoSuggestion>>> =
        viewModel.trainingSearchRepository.suggestions(query)
}
