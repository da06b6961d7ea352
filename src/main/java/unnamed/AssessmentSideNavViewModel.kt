/*
 * Holds the side-navigation screen state as LiveData and merges two inputs into responseState.
 * Setting sectionId triggers a reload through SideNavigationLoader, and each loaded result goes to
 * SideNavigationResultObserver, which is given the mediator. Changes to selectedIndex are observed
 * through SelectedIndexObserver.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.zalnovik.learning.models.Attempt
import com.zalnovik.learning.models.LearningAssessment
import com.zalnovik.learning.models.LearningAssessmentResponseState
import com.zalnovik.learning.repositories.IAssessmentSideNavigationRepository
import javax.inject.Inject

class AssessmentSideNavViewModel @Inject constructor(
        val repository: IAssessmentSideNavigationRepository) : ViewModel() {

    val assessment = MutableLiveData<LearningAssessment>()
    val sectionId = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val attempt = MutableLiveData<Attempt>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Starts at 0, so the selected-index observer gets a value as soon as responseState has an
     * active observer.
     */
    val selectedIndex = MutableLiveData(0)

    val responseState : MediatorLiveData<LearningAssessmentResponseState.AssessmentResponseState>

    init {
        // side navigation is reloaded whenever the section id changes
        val sideNavigation = sectionId.switchMap(SideNavigationLoader(this))
        val mediator = MediatorLiveData<LearningAssessmentResponseState.AssessmentResponseState>()
        mediator.addSource(sideNavigation, SideNavigationResultObserver(mediator, this))
        mediator.addSource(selectedIndex, SelectedIndexObserver(this))
        // Assigned only after both sources are added; MediatorLiveData observes its sources only
        // while it has active observers itself.
        responseState = mediator
    }

}
