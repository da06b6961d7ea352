/*
 * Handles a tap on a training row. It logs a Firebase row-select event and an Amplitude
 * training-row event tagged with the holder's parent page name. It then calls the holder's
 * optional onTrainingClick callback and navigates from the row's view to the playlist details
 * destination, passing the training's loId and key in a bundle.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training

class PlaylistRowClickListener(
    private val holder: TrainingItemViewHolder,
    private val training: Training,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val appAnalytics = holder.appAnalytics
        val firebaseEventType = AppAnalytics.FirebaseEventType.ROW_SELECT
        appAnalytics.logFirebaseEvent(firebaseEventType)
        val amplitudeEventType = AppAnalytics.AmplitudeEventType.TAP_TRAINING_ROW
        val amplitudeEventTracker = AmplitudeEventTracker()
        val parentName = holder.parentName
        amplitudeEventTracker.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, parentName)
        holder.appAnalytics.logAmplitudeEventWithProperties(amplitudeEventType, amplitudeEventTracker)
        val bundle = bundleOf(
            "trainingLoId" to this.training.loId,
            "trainingKey" to this.training.key
        )
        val onTrainingClick = this.holder.onTrainingClick
        // A null callback is skipped, and navigation happens either way.
        if (onTrainingClick != null) {
            onTrainingClick.invoke(this.training)
        }
        this.holder.itemView.findNavController().navigate(
            R.id.playlistDetailsModern,
            bundle,
            null
        )
    }
}
