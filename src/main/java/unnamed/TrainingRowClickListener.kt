package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training

/**
 * A tap on a playlist tile of a horizontal training list: logs the row selection, then opens the playlist's
 * details (playlistDetailsModern) with its id and key, as a playlist row does (PlaylistRowClickListener).
 */
class TrainingRowClickListener(
    private val holder: ParentItemViewHolder,
    private val training: Training,
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.appAnalytics.logFirebaseEvent(AppAnalytics.FirebaseEventType.ROW_SELECT)
        val amplitudeEventTracker = AmplitudeEventTracker()
        amplitudeEventTracker.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, holder.parentName)
        holder.appAnalytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.TAP_TRAINING_ROW, amplitudeEventTracker)
        holder.itemView.findNavController().navigate(
            R.id.playlistDetailsModern,
            bundleOf("trainingLoId" to training.loId, "trainingKey" to training.key),
            null
        )
    }
}
