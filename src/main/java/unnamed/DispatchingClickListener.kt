/*
 * Routes a click to one of two handlers by kind: kind 0 opens a meeting topic from a
 * MeetingDetailFragment, and any other kind passes a style view holder's button to a
 * StylesBarAdapter.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment
import com.zalnovik.learning.models.checkIns.Topic
import com.google.android.material.button.MaterialButton

class DispatchingClickListener(val kind: Int, val target: Any, val extra: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val topic = extra as Topic
                val instance = target as MeetingDetailFragment
                val topicId = topic.id
                // A topic without an id cannot build the navigation action, so an unknown-error
                // message is shown instead.
                if (topicId == null) {
                    FragmentUtils.showMessage(0, instance, instance.getString(R.string.unknown_error))
                } else {
                    val action = ActionMeetingDetailToTopic(instance.getNavArgs().conversationId, instance.getNavArgs().meetingId, topicId, instance.getMeetingViewModel().isNavigatedFromFollowUps)
                    NavigationUtils.findNavController(instance).navigate(action)
                }
            }
            else -> {
                val holder = extra as StylesBarAdapter.StyleViewHolder
                val button: MaterialButton = holder.styleButton
                (target as StylesBarAdapter).onStyleButtonClicked(button)
            }
        }
    }
}
