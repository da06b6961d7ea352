package unnamed

import com.zalnovik.learning.models.Attempt
import com.zalnovik.learning.models.LearningAssessment
import com.zalnovik.learning.models.LearningAssessmentResponseState
import com.zalnovik.learning.repositories.IAssessmentSideNavigationRepository
import javax.inject.Inject

class AssessmentSideNavViewModel @Inject constructor(
        val repository: IAssessmentSideNavigationRepository) : TA3() {

    val assessment = e42<LearningAssessment>()
    val sectionId = e42<String>()
    val errorMessage = e42<String>()
    val attempt = e42<Attempt>()
    val loading = e42<Boolean>()
    /**
     * Starts at 0, so the first entry counts as selected before any choice is made.
     */
    val selectedIndex = e42(0)

    val responseState : uX1<LearningAssessmentResponseState.AssessmentResponseState>

    init {
        // side navigation is reloaded whenever the section id changes
        val sideNavigation = lp3.c(sectionId, SideNavigationLoader(this))
        val mediator = uX1<LearningAssessmentResponseState.AssessmentResponseState>()
        // Both sources feed one mediator, so a new side navigation result and a change of
        // selectedIndex each update responseState.
        mediator.a(sideNavigation, Sg2(SideNavigationResultObserver(mediator, this)))
        mediator.a(selectedIndex, Sg2(SelectedIndexObserver(this)))
        responseState = mediator
    }

}
