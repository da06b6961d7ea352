/*
 * Runs one of four callbacks, picked by kind, on a target held as Any. Kind 0 stores a paging
 * holder in a carousel view model, and kind 1 checks whether a team member is the goal fragment's
 * selected member. Kind 2 reacts to a comment delete result, and any other kind registers a
 * language-selection result listener for a curriculum card. Each kind needs its own target and
 * argument types, because every branch casts both without a check and throws ClassCastException on
 * a mismatch.
 */
package unnamed

import android.os.Bundle
import androidx.core.view.isVisible
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse

class ActionHandler3(owner: Any, private val kind: Int): (Any?) -> Any? {
    private val target: Any = owner
    override fun invoke(p1: Any?): Any? {
        // Kind 1 returns a Boolean, so it can serve as a member predicate. The other kinds return
        // Unit.
        return when (kind) {
            0 -> {
                val value2 = p1 as PagingHolder
                (target as CarousalsViewAllViewModel).providerCarousel.value = value2
                Unit
            }
            1 -> {
                val member = p1 as AssignTeamMembersResponse.AssignTeamMember
                member.id == (target as CreateUpdateGoalFragment).viewModel().selectedMember.id
            }
            2 -> {
                val resource = p1 as Resource
                val c = target as CommentsFragment

                // While the request is loading, the spinner shows and sending stays off. Any other
                // status hides the spinner and turns sending back on before the outcome is
                // reported.
                if (resource.status == ResultStatus.LOADING) {
                    c.binding.loadingView.isVisible = true
                    c.binding.setSendEnabled(false)
                } else {
                    c.binding.loadingView.isVisible = false
                    c.binding.setSendEnabled(true)

                    // Any status that is neither loading nor success shows the resource message.
                    // If that message is null, it shows the generic delete-error string instead.
                    when (resource.status) {
                        ResultStatus.SUCCESS -> {
                            // On success, the composer is reset and the paged list is refreshed so
                            // it reloads.
                            c.resetComposer()
                            c.pagedAdapter.refresh()
                            c.viewModel.dialogLauncher.showNotice(
                                LearningApp.appContext(),
                                c.getString(R.string.comment_delete_msg)
                            )
                        }

                        else -> {
                            c.viewModel.dialogLauncher.showNotice(
                                LearningApp.appContext(), resource.message
                                    ?: c.getString(R.string.error_while_deleting_comment)
                            )
                        }
                    }
                }
                Unit
            }
            else -> {
                val position = p1 as Int?
                val c = target as UnifiedCurriculumDetailFragment

                // position!! throws NullPointerException on a null position. The listener is
                // registered only when the view model reports a card at that position for this
                // curriculum.
                if (c.viewModel.value.isCardAt(position!!, c.navArgs.value.curriculumId)) {
                    // Clearing before setting leaves one LangSelection listener. Binding it to
                    // viewLifecycleOwner ties it to the fragment's view, and each result bundle
                    // goes to downloadOrOpen.
                    c.activity?.supportFragmentManager?.clearFragmentResultListener("LangSelection")
                    c.activity?.supportFragmentManager?.setFragmentResultListener(
                        "LangSelection",
                        c.viewLifecycleOwner
                    ) { _, result: Bundle ->
                        c.viewModel.value.downloadOrOpen(result, c.navArgs.value.curriculumId)
                    }
                }
                Unit
            }
        }
    }

}
