/*
 * Emits the side navigation for a section into a LiveData builder scope. A non-empty id is fetched
 * from the repository, an empty id yields Failure(500), and a null id throws from the !!
 * assertion.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import com.zalnovik.learning.models.LearningAssessmentResponseState

class SideNavigationFetchCoroutine(private val sectionId: String?, private val viewModel: AssessmentSideNavViewModel) {

        suspend operator fun LiveDataScope<LearningAssessmentResponseState.AssessmentResponseState>.invoke() = if (sectionId!!.isNotEmpty()) {
                emit(viewModel.repository.fetchSideNavigation(sectionId))
        } else {
                emit(LearningAssessmentResponseState.AssessmentResponseState.Failure(500))
        }

}
