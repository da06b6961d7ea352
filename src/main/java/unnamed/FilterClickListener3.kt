/*
 * On click, resets the shared filter view model and seeds it from the learnings screen, then opens
 * the filter screen for filtering by type.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.FilterTrainingType
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.transcript.LearningsFragment

class FilterClickListener3(private val owner: LearningsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        with(owner) {
            filterViewModel.apply {
                resetFilter()
                // This runs after resetFilter, so the filter screen starts from the learnings
                // screen's current filter state.
                filterLiveData.value = learningsViewModel.getFilterState().value
                // An "All" entry with count 0 comes first, followed by the types of the first
                // training id list. If that data is missing, only "All" is offered.
                trainingTypes = (listOf(
                    FilterTrainingType(
                        type = getString(R.string.assessment_filter_all),
                        count = 0L
                    )
                ) + (learningsViewModel.getTrainingIdList().value?.data as List<TrainingIdList>?)?.firstOrNull()?.filterTypesList?.toMutableList().orEmpty())
            }
            val bundle = createBundle(
                Pair("CALLER_GRAPH_ID", R.id.navLearnings),
                Pair("requestType", "key_content_filter"),
                Pair("filterType", 2),
                Pair("title", getString(R.string.res_filter_by_type))
            )
            findNavController(this).navigate(R.id.showLearningFilters, bundle)
        }
    }
}
