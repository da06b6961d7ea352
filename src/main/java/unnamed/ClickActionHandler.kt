/*
 * Runs one of three click callbacks, picked by kind, and always returns Unit. Kind 0 opens a
 * follow-up's meeting detail screen when online and otherwise shows an offline toast. Kind 1 sets
 * up a playlist's follow/unfollow button from the list of available training actions. Any other
 * kind treats the target as a SaveForLaterTrainingCommand and decrements the counter for its
 * training key.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsDashboardFragment
import com.zalnovik.learning.commands.SaveForLaterTrainingCommand
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment

class ClickActionHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? { when (kind) {
                0 -> {
                    val action = p1 as FollowUpModel
                    var parent = target as FollowUpsDashboardFragment
                    // Navigation happens only while the view model reports a connection; offline
                    // taps only show the toast.
                    if (parent.viewModel.connectivity.isOnline()) {
                        // A null conversation id, meeting id or topic id becomes an empty string,
                        // so no navigation argument is null; the conversation target must be a
                        // ConversationModel or the cast throws.
                        NavigationUtils.findNavController(parent)
                            .navigate(
                                FollowUpsFragmentDirections.actionNavFollowUpsToNavCheckInsMeetingDetail(
                                    (action.conversation.target as ConversationModel).id ?: "",
                                    (action.meetingId ?: ""),
                                    (action.topicId ?: "")
                                )
                            )
                    } else {
                        FragmentExtensionsKt.showToastRes(parent, R.string.you_re_currently_offline)
                    }
                }

                1 -> {
                    // A null list leaves the button as it is, while a list with no follow or
                    // unfollow action hides the root layout.
                    val list = p1 as List<TrainingAction>?
                    if (list != null) {
                        val t = target as PlaylistDetailsModernFragment
                        // The first Follow or UnFollow action decides the button; for example,
                        // [UnFollow, Follow] shows the unfollow text.
                        val action =
                            list.firstOrNull { it.actionId == NonTranscriptActionType.Follow.value || it.actionId == NonTranscriptActionType.UnFollow.value }
                        if (action != null) {
                            // binding is force-unwrapped here and below, so this must run while
                            // the fragment's binding is set.
                            t.binding!!.rootLayout.visibility = View.VISIBLE
                            t.binding!!.buttonFollowUnfollow.setTextColor(
                                t.requireContext().getColor(R.color.white)
                            )
                            // Only the first value of buttonColors() is used, converted from
                            // Number to Int.
                            applyButtonColors(
                                t.binding!!.buttonFollowUnfollow,
                                (t.buttonColors().first as Number).toInt(),
                                true
                            )
                            t.binding!!.buttonFollowUnfollow.text =
                                if (action.actionId == NonTranscriptActionType.Follow.value) t.getString(R.string.playlist_follow_modern) else t.getString(
                                    R.string.playlist_unfollow_modern
                                )
                            // The listener gets the matched action, so a click acts on the same
                            // follow or unfollow the text shows.
                            t.binding!!.buttonFollowUnfollow.setOnClickListener(
                                PlaylistTrainingClickListener(t, action)
                            )
                        } else {
                            t.binding!!.rootLayout.visibility = View.GONE
                        }
                    }
                }

                else -> { p1 as ActionResult
                    // The argument is only cast to ActionResult and its content is not read, so
                    // the counter is decremented whatever the result holds.
                    val command = target as SaveForLaterTrainingCommand
                    command.trainingMetaRepository.decrementCounter(command.training.key)
                }
            }
        return Unit
    }
}
