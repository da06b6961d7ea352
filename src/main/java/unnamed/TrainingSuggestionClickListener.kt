package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAutoSuggestion

class TrainingSuggestionClickListener(
    private val fragment: TrainingSearchViewModel3,
    private val suggestion: TrainingAutoSuggestion
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment

        // Analytics are logged before navigation, so the tap is recorded even if navigating fails.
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
        viewModel.onItemClick(selection)

        val trainingId = selection.loId
        // These are the base arguments for every destination. The playlist branch adds to them and
        // overwrites trainingType.
        val arguments = createBundle(
            "trainingLoId" to trainingId,
            "trainingType" to selection.type.name,
            "isInUserTranscript" to selection.isInUserTranscript
        )
        val type = selection.type
        // Navigation uses the row's own view, not the clicked view
        val context = viewModel.itemView.context
        // Routing depends on enum ordinals, so reordering the type's constants changes which
        // screen opens. Unlisted ordinals fall through to the generic training details.
        when (type.ordinal) {
            // Each branch casts the row's context to MainActivity and throws if the row is hosted
            // elsewhere.
            1 -> NavigationHelper3.getNavController(
                context as MainActivity,
                R.id.navHost
            ).navigate(R.id.graphCurriculumDetailsBaseModern, arguments, null)

            // Playlists are looked up by a composite key of portal, user id and training id.
            // trainingType is replaced with the localized label shown to the user.
            8 -> {
                val key = Training.makeKey(
                    viewModel.currentUser.portal.portalString,
                    viewModel.currentUser.id,
                    trainingId
                )
                arguments.putString("trainingKey", key)
                arguments.putString("trainingType", selection.localizedType)
                arguments.putString("trainingTitle", selection.title)
                NavigationHelper3.getNavController(context as MainActivity, R.id.navHost)
                    .navigate(R.id.playlistDetailsModern, arguments, null)
            }

            2 -> NavigationHelper3.getNavController(
                context as MainActivity,
                R.id.navHost
            ).navigate(R.id.graphEventDetails, arguments, null)

            5 -> NavigationHelper3.getNavController(
                context as MainActivity,
                R.id.navHost
            ).navigate(R.id.graphSessionDetails, arguments, null)

            else -> NavigationHelper3.getNavController(
                context as MainActivity,
                R.id.navHost
            ).navigate(R.id.trainingDetailsBaseModern, arguments, null)
        }
    }
}
