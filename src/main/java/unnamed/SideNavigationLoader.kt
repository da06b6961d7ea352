package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zalnovik.learning.models.LearningAssessmentResponseState

/**
 * AssessmentSideNavViewModel's switch over its section id (the registration whose current attempt the navigation
 * lists): each id loads the side navigation anew through [SideNavigationFetchCoroutine], loading while it runs.
 * Written from its caller.
 */
class SideNavigationLoader(private val viewModel: AssessmentSideNavViewModel) :
    (String) -> LiveData<LearningAssessmentResponseState.AssessmentResponseState> {

    override fun invoke(sectionId: String): LiveData<LearningAssessmentResponseState.AssessmentResponseState> = liveData {
        viewModel.loading.value = true
        with(SideNavigationFetchCoroutine(sectionId, viewModel)) { this@liveData.invoke() }
    }
}
