package unnamed

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.skills.RatingItemGQL
import com.zalnovik.learning.models.skills.ResourceResponse
import com.zalnovik.learning.models.skills.SkillGQL

// Holds the nav controller and the navigation helpers built on it
class NavHolder(val navController: NavController) {

    /**
     * Every helper gets this holder, so all of them navigate through the same navController.
     */
    @JvmField
    val routeGroupOne = WebViewLauncher(this)

    val routeGroupTwo = SelectionDialogLauncher(this)

    val dispatchLambda = LaunchCurriculumLambda(this,1)

    val curriculumEventMapper = CurriculumEventMapper(this,1)

    val launchEventForwarder = LaunchEventForwarder(this)

    val launchSessionHandler = LaunchSessionHandler(this)

    val navigateToTrainingDetails = NavigateToTrainingDetails(this)

    val skillRateArgsBuilder = SkillRateArgsBuilder(this)

    /** The skill's whole description ("Read more") in the web page, titled Description (CapabilityCallback). */
    fun showSkillDescription(skill: SkillGQL?, sharedViewModel: SkillsDashboardViewModel) {
        CapabilityCallback(this, skill, sharedViewModel).invoke(true)
    }

    /** A rating's whole comment (its card's comment row). */
    fun openRating(item: RatingItemGQL, sharedViewModel: SkillsDashboardViewModel) {
        // A null comment is passed on as an empty string.
        routeGroupOne.invoke(item.comment ?: "", sharedViewModel.getLocalizedString("Comment"), false)
    }

    /** The ratings filter's picker; its pick comes back to the details as the request code 2305's result. */
    fun openEndorsementFilter(
        sharedViewModel: SkillsDashboardViewModel,
        viewModel: SkillDetailsViewModel,
        label: String,
        endorsementName: String,
        color: Int,
        data: MutableState<String>
    ) {
        EndorsementSelectionProvider(this, viewModel, endorsementName, sharedViewModel, color, label, data).invoke()
    }

    /** The rating action's screen for the skill; the type names the list the details were opened from. */
    fun navigateToRating(templateId: String, skill: SkillGQL?, args: SkillDetailsFragmentArgs) {
        skillRateArgsBuilder.invoke(skill?.id ?: return, templateId, args.skillType)
    }

    /** A learning resource's details by its type: a curriculum's, an event's, a session's, else the training details. */
    fun openResource(item: ResourceResponse.Data.ResourceModel, user: User) {
        val bundle = BundleBuilder.createBundle("trainingLoId" to item.loId, "trainingType" to item.trainingType.name)
        when (item.trainingType) {
            TrainingType.Curriculum -> dispatchLambda(bundle)
            TrainingType.Event -> launchEventForwarder(bundle)
            TrainingType.Session -> launchSessionHandler(bundle)
            else -> navigateToTrainingDetails(bundle)
        }
    }
}
