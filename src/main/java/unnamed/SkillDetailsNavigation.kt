package unnamed

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.skills.RatingItemGQL
import com.zalnovik.learning.models.skills.ResourceResponse
import com.zalnovik.learning.models.skills.SkillGQL

/**
 * The skill details' navigation (its callers' name for it; NavHolder in other versions): the description and a
 * rating's comment in the in-app web page (routeGroupOne), the ratings filter in the shared picker (routeGroupTwo),
 * a rating action's screen and a learning resource's training details.
 */
class SkillDetailsNavigation(val navController: NavController) {

    val routeGroupOne = WebViewLauncher(this)

    val routeGroupTwo = SelectionDialogLauncher(this)

    val skillRateArgsBuilder = SkillRateArgsBuilder(this)

    /** The skill's whole description ("Read more"), titled with its name. */
    fun showSkillDescription(skill: SkillGQL?, sharedViewModel: SkillsDashboardViewModel) {
        routeGroupOne.invoke(skill?.description ?: "", skill?.name ?: "", false)
    }

    /** A rating's whole comment (its card's comment row). */
    fun openRating(item: RatingItemGQL, sharedViewModel: SkillsDashboardViewModel) {
        // A null comment is passed on as an empty string.
        routeGroupOne.invoke(item.comment ?: "", sharedViewModel.getLocalizedString("Comment"), false)
    }

    /** The ratings filter's picker; its pick comes back to the details as the request code 2305's result. */
    fun openEndorsementFilter(
        sharedViewModel: SkillsDashboardViewModel,
        viewModel: SkillsViewModel2,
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

    /** A learning resource's details: the training details (NavHolder's navigateToTrainingDetails), by its id and type. */
    fun openResource(item: ResourceResponse.Data.ResourceModel, user: User) {
        navController.navigate(
            R.id.trainingDetailsBaseModern,
            BundleBuilder.createBundle("trainingLoId" to item.loId, "trainingType" to item.trainingType.name),
            null
        )
    }
}
