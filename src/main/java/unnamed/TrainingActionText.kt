/*
 * Builds the label text and icon for a training action. Actions outside the user's transcript are
 * matched against TrainingActionId, and transcript actions against ActionType. Labels combine a
 * string resource with the training title. getCurrentContent reads the current value of a
 * per-thread state on each call.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

object TrainingActionText : InlineValue {
    @JvmStatic
    fun getActionText(action: TrainingAction, training: Training, context: Context): String? {
        val name: String?
        var text: String? = null
        if (!action.isInUserTranscript) {
            // For a training that is not in the transcript, only TrainingActionId.Launch gets the
            // play prefix. For example, with play_text P, title T and localizedType C, the result
            // is "P T C".
            name = if (action.getActionId() == TrainingActionId.Launch.value) {
                val resources = context.resources
                if (resources != null) {
                    text = resources.getString(R.string.play_text)
                }
                text + " " + training.title + " " + training.localizedType
            } else {
                training.title
            }
        } else if (action.getActionId() == ActionType.Launch.value || action.getActionId() == ActionType.LaunchVideo.value || action.getActionId() == ActionType.LaunchMaterial.value || action.getActionId() == ActionType.LaunchWebCastSession.value) {
            val resources = context.resources
            if (resources != null) {
                text = resources.getString(R.string.play_text)
            }
            name = text + " " + training.title + " " + training.localizedType
        } else if (action.getActionId() == ActionType.MarkComplete.value) {
            val resources2 = context.resources
            if (resources2 != null) {
                text = resources2.getString(R.string.mark_complete_text)
            }
            name = NameJoiner.join(text, " ", training.title)
        } else {
            // Any transcript action other than Download returns the bare title.
            if (action.getActionId() != ActionType.Download.value) {
                return training.title
            }
            val resources3 = context.resources
            if (resources3 != null) {
                text = resources3.getString(R.string.transcript_download)
            }
            name = NameJoiner.join(text, " ", training.title)
        }
        return name
    }

    @JvmStatic
    fun getActionIconRes(
        action: TrainingAction,
        training: Training,
        showIcons: Boolean
    ): Int {
        val actionId = action.getActionId()
        val value = ActionType.Activate.value
        val i = R.drawable.ic_modern_placeholder
        return if (actionId == value) {
            R.drawable.ic_new_activate
        } else if (actionId == ActionType.SaveForLater.value) {
            R.drawable.ic_new_action_save_for_later
        } else if (actionId == ActionType.RemoveFromSaved.value) {
            R.drawable.ic_new_remove_bookmark_outline
        } else if (showIcons) {
            // This launch group also includes LaunchAssessment, which getActionText does not treat
            // as a launch.
            if (action.getActionId() == ActionType.Launch.value || action.getActionId() == ActionType.LaunchVideo.value || action.getActionId() == ActionType.LaunchMaterial.value || action.getActionId() == ActionType.LaunchWebCastSession.value || action.getActionId() == ActionType.LaunchAssessment.value) {
                R.drawable.ic_new_launch
            } else if (action.getActionId() == ActionType.Delete.value) {
                R.drawable.ic_delete
            } else if (action.getActionId() == ActionType.MarkComplete.value) {
                R.drawable.ic_new_action_mark_complete
            } else if (action.getActionId() == ActionType.Download.value) {
                R.drawable.ic_new_action_download
            } else if (action.getActionId() == ActionType.Request.value) {
                R.drawable.ic_new_request
            } else if (action.getActionId() == ActionType.RequestExemption.value) {
                R.drawable.ic_action_request_exemption
            } else if (action.getActionId() == ActionType.Withdraw.value) {
                R.drawable.ic_action_withdraw
            } else if (action.getActionId() == ActionType.RegistrationClosed.value) {
                R.drawable.ic_action_registeration_closed
            } else if (action.getActionId() == ActionType.Register.value) {
                R.drawable.ic_action_register
            } else if (action.getActionId() == ActionType.SelectSession.value) {
                R.drawable.ic_action_select_session
            } else {
                i
            }
        } else if (action.getActionId() == TrainingActionId.Launch.value) {
            R.drawable.ic_new_launch
        } else if (action.getActionId() == TrainingActionId.RequestRenewal.value) {
            R.drawable.ic_new_request_again
        } else if (action.getActionId() == TrainingActionId.Request.value || action.getActionId() == TrainingActionId.OpenCurriculum.value) {
            R.drawable.ic_new_request
        } else if (action.getActionId() != ActionType.AddToWaitList.value) {
            i
        } else {
            R.drawable.ic_action_add_to_waitlist
        }
    }

    /**
     * Looks up the ThreadState from ThreadLocalHolder.supplier on each call and returns its
     * current() value; nothing is cached here.
     */
    override fun getCurrentContent(): Any {
        val threadState: ThreadState = ThreadLocalHolder.supplier.get()
        return threadState.current()
    }
}
