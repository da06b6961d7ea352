/*
 * Turns a click on the playlist details screen into a command for the current training and action,
 * run in the view model's command context.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment

class PlaylistTrainingClickListener(
    val fragment: PlaylistDetailsModernFragment,
    val trainingAction: TrainingAction,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A click does nothing while no training is set.
        val training = fragment.getViewModel().training ?: return
        val commandFactory = fragment.getViewModel().trainingCommandFactory

        val action = commandFactory.createCommand(
            training = training,
            action = trainingAction,
            activity = fragment.requireActivity() as BaseSessionActivity,
            screenName = AmplitudeEventTracker.ScreenName.PLAYLIST_DETAILS.value,
        )

        // No command runs when the factory returns null.
        action?.execute(fragment.getViewModel().commandContext)
    }
}
