/*
 * Bundles three unrelated callbacks in one function object, picked by kind. Kind 0 handles updated
 * goal task targets. Kind 1 turns a regex match into a mention span. Any other kind sets a
 * semantics label to the captured string.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.lxp.comments.commentsUiModel.MentionUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiCaseFunction(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val updatedTargets = obj as GoalTaskTargetResponse
                val fragment = captured as CreateUpdateGoalFragment
            val observedTargets = fragment.viewModel().taskTargetsLiveData.value
            // The fetch and the observer are set up only while the view model has no target list
            // yet, so later updates start neither again.
            if (observedTargets?.list == null) {
                val viewModel = fragment.viewModel()
                val taskItems = updatedTargets.list ?: ArrayList()
                viewModel.viewModelCoroutineScope.launch(Dispatchers.IO, block = GoalTaskFetchCoroutine(taskItems, false, viewModel))

                fragment.viewModel().observedTargets.observe(fragment.viewLifecycleOwner, CreateUpdateGoalFragment.GoalObserver(
                    CreateGoalToggleListener(fragment)
                ))
            }
                Unit
            }
            1 -> {
                val match = obj as MatchResult
                // Range last is inclusive, so one is added for an exclusive end: a match over 3..7
                // gives (3, 8, mention).
                Triple(match.range.first, match.range.last + 1, captured as MentionUiModel)
            }
            else -> {
                val info = obj as SemanticsReceiver
                info.semanticsLabel = captured as String
                Unit
            }
        }
    }
}
