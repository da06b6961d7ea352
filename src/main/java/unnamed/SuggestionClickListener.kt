/*
 * Click callback that saves the tapped auto-suggestion as a recent suggestion through the search
 * fragment's view model.
 */
package unnamed

import com.zalnovik.learning.models.TrainingAutoSuggestion
import com.zalnovik.learning.search.modern.SearchModernFragment

class SuggestionClickListener(
    private val fragment: SearchModernFragment
) : Function1<TrainingAutoSuggestion, Unit> {
    override fun invoke(suggestion: TrainingAutoSuggestion) {
        fragment.viewModel.saveRecentSuggestion(suggestion)
    }
}
