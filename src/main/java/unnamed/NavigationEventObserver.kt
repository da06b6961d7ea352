/*
 * Reacts to deeplink navigation events from the activity's view model and routes each one to the
 * activity, the navigation controller, the URL opener or a training command. An event of type None
 * is ignored. Any other event is cleared first and then dispatched by its type.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import unnamed.AmplitudeEventTracker

class NavigationEventObserver(val activity: MainActivity) : Observer<DeeplinkNavigationModel> {

    override fun onChanged(t: DeeplinkNavigationModel) {
        // Because the state is cleared to None below, this check keeps the cleared value from
        // being handled a second time.
        if (t.type != DeeplinkType.None) {
            // Reset the event so it is handled only once.
            activity.viewModel.navigationState.value = DeeplinkNavigationModel("", DeeplinkType.None, null)
            val training = t.training
            when (t.type) {
                DeeplinkType.HandleInActivity, DeeplinkType.Launch, DeeplinkType.Url, DeeplinkType.Unavailable, DeeplinkType.NotFound -> {
                    activity.handleDeeplink(t)
                }

                DeeplinkType.ActivityCallback -> {
                    activity.onDeeplinkAction()
                }

                DeeplinkType.Playlist -> {
                    // Without a training there is nothing to open, so a Playlist event without one
                    // is dropped.
                    training?.let { training ->
                        bundleOf(
                            "trainingLoId" to training.loId,
                            "trainingKey" to training.key,
                            "trainingTitle" to training.title
                        ).let {
                            activity.navController.navigate(R.id.playlistDetailsModern, it, null)
                        }
                    }
                }

                DeeplinkType.Link -> {
                    // If launch is not ready, the URL is not opened now. The event goes to a
                    // DeferredDeeplinkTask, launched on the main dispatcher in the view model's
                    // scope.
                    if (activity.viewModel.launchState.isReady()) {
                        activity.viewModel.openUrl(t.decodedUrl, activity, activity.viewModel.parseUrl(t.decodedUrl))
                    } else {
                        activity.viewModel.viewModelScope
                            .launch(Dispatchers.Main, block = DeferredDeeplinkTask(activity, t, null))
                    }
                }

                DeeplinkType.TrainingCommand -> {
                    if (training != null) {
                        val factory = activity.viewModel.commandFactory
                        // An event without training actions ends the whole call here, and no
                        // command is built.
                        val trainingActions = t.trainingAction ?: return
                        val source = AmplitudeEventTracker.ScreenName.HOME.value
                        // The command gets HOME as its source screen. It may come back null, in
                        // which case nothing runs.
                        TrainingCommandFactory.createCommand(
                            factory,
                            training,
                            trainingActions,
                            activity,
                            null,
                            source
                        )?.execute(activity.viewModel.appAnalytics)
                    }
                }

                else -> {}
            }
        }
    }

}
