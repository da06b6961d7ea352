/*
 * Supplies a value for one of three fragments, chosen by id: an assessment-section value, the
 * past-due fragment's view-model factory, or a pager view model scoped to a navigation back-stack
 * entry of the event detail screen.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.assessment.LearningAssessmentSectionFragment
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.transcript.transcriptMetrics.PastDueFragment

class FragmentViewModelProvider(private val fragment: Fragment, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.id) {
            0 -> LearningAssessmentSectionFragment.provideValue(this.fragment as LearningAssessmentSectionFragment)
            1 -> (this.fragment as PastDueFragment).viewModelFactory
            else -> {
                val eventFragment = this.fragment as UnifiedEventDetailFragment
                // Using the graph's back-stack entry as owner lets every destination in that graph
                // get the same SmartCardPagerViewModel instance.
                val backStackEntry = eventFragment.findNavController().getBackStackEntry((eventFragment.graphId as Number).toInt())
                ViewModelProvider(backStackEntry, eventFragment.viewModelFactory)[SmartCardPagerViewModel::class.java]
            }
        }
    }
}
