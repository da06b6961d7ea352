/*
 * A shared two-argument callback whose behaviour is chosen by classId. When classId is 0, it
 * navigates the owner's nav controller to skill details with the skill and the search flag in a
 * bundle. Any other value reads an updated team member list from the result bundle and posts it to
 * the owner's view model. owner must be the type that its branch casts to, or the cast throws.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse
import com.zalnovik.learning.models.skills.SkillGQL

class ResultHandler(val owner: Any, val classId: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> {
                val skillModel = p1 as SkillGQL
                val isFromSearch = p2 as Boolean
                val navController = (owner as SkillActions).navController
                navController.navigate(
                    R.id.skillDetailsFragment,
                    BundleBuilder.createBundle("skillModel" to skillModel, "isFromSearch" to isFromSearch),
                    null
                )
            }
            else -> {
                p1 as String
                val bundle = p2 as Bundle
                // From TIRAMISU onward it uses the typed getParcelable overload, and on older
                // releases the untyped one.
                val response = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("UPDATED_ASSIGNED_TEAM_MEMBER_LIST", AssignTeamMembersResponse::class.java)
                } else {
                    bundle.getParcelable<AssignTeamMembersResponse>("UPDATED_ASSIGNED_TEAM_MEMBER_LIST")
                }
                (owner as CreateUpdateGoalFragment).viewModel.assignedTeamMembers.postValue(response)
            }
        }
    }
}
