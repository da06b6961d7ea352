/*
 * Handles a tap on a training auto-suggestion. It logs two analytics events, tells the view model
 * about the selection, and then opens the details screen that matches the training's type. The
 * arguments always carry the training id, type and transcript flag. For playlists they also get a
 * built key and title, and the type is replaced by its localized label. Every destination is
 * reached through the navHost controller of the hosting MainActivity.
 */
package unnamed

import android.view.View
import androidx.navigation.Navigation
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAutoSuggestion
import com.zalnovik.learning.models.TrainingType

class TrainingSuggestionClickListener(
    private val fragment: TrainingSearchViewModel3,
    private val suggestion: TrainingAutoSuggestion
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment

        // Both events are logged before the view model is told and before navigation. The search
        // results screen is recorded as the parent page.
        viewModel.appAnalytics.logFirebaseEvent(AppAnalytics.FirebaseEventType.CARD_SELECT)
        viewModel.appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.TAP_TRAINING_ROW,
            AmplitudeEventTracker().apply {
                putStringProperty(
                    AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE,
                    AmplitudeEventTracker.ScreenName.SEARCH_RESULTS.value
                )
            }
        )
        val selection = suggestion
        // The view model is told about the selection before any navigation starts.
        viewModel.onItemClick(selection)

        val trainingId = selection.loId
        // trainingType starts as the enum's name; only the playlist branch overwrites it.
        val arguments = BundleBuilder.createBundle(
            "trainingLoId" to trainingId,
            "trainingType" to selection.type.name,
            "isInUserTranscript" to selection.isInUserTranscript
        )
        val type = selection.type
        // Navigation uses the row's own view, not the clicked view
        val context = viewModel.itemView.context
        // Routing by the training's type (the destinations name it); other types open the generic training details.
        when (type) {
            // The row's context must be a MainActivity; any other context makes this cast throw.
            TrainingType.Curriculum -> Navigation.findNavController(
                context as MainActivity,
                R.id.navHost
            ).navigate(R.id.graphCurriculumDetailsBaseModern, arguments, null)

            TrainingType.Playlist -> {
                // The key is built from the current user's portal string and id together with the
                // training id.
                val key = Training.makeKey(
                    viewModel.currentUser.portal.portalString,
                    viewModel.currentUser.id,
                    trainingId
                )
                arguments.putString("trainingKey", key)
                // This replaces the enum name set earlier with the localized type label, under the
                // same argument key.
                arguments.putString("trainingType", selection.localizedType)
                arguments.putString("trainingTitle", selection.title)
                Navigation.findNavController(context as MainActivity, R.id.navHost)
                    .navigate(R.id.playlistDetailsModern, arguments, null)
            }

            TrainingType.Event -> Navigation.findNavController(
                context as MainActivity,
                R.id.navHost
            ).navigate(R.id.graphEventDetails, arguments, null)

            TrainingType.Session -> Navigation.findNavController(
                context as MainActivity,
                R.id.navHost
            ).navigate(R.id.graphSessionDetails, arguments, null)

            else -> Navigation.findNavController(
                context as MainActivity,
                R.id.navHost
            ).navigate(R.id.trainingDetailsBaseModern, arguments, null)
        }
    }
}
