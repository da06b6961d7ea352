package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind 0 hands an assign-team-members response to the goal fragment on the main thread;
 * any other kind tells whether a file matches the target file by id and size.
 */
class GoalFormCallback(val target: Any?, val kind: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val response = value as AssignTeamMembersResponse
                val fragment = target as CreateUpdateGoalFragment
                // The work runs on the fragment's lifecycle scope with the main dispatcher, so the
                // fragment is updated on the main thread.
                LifecycleScopes.of(fragment).launch(
                    Dispatchers.Main,
                    block = CreateUpdateGoalFragment.ApplyAssignedTeamMembers(fragment, response, null)
                        as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
            else -> {
                val data = value as GoalAttachmentBean.FileData
                val id = data.id
                val other = target as GoalAttachmentBean.FileData
                // Both id and size must match. Files with the same id but different sizes count as
                // different.
                return id == other.id && data.fileSize == other.fileSize
            }
        }
    }
}
