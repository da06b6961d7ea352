package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import kotlinx.coroutines.launch

/*
 * What NavigationEventObserver, NotificationObserver, UpdateUserSuspendLambda and the LXP detail screen ask of
 * MainActivity and its view model for deep links.
 */

/**
 * A deep-link event for the activity: a learning object's launch result (Launch runs the launch command, Url opens
 * the link signed in, Unavailable shows the training's details, NotFound says the content is not available), or a
 * learning object to open (HandleInActivity), which offline opens only when it is stored on the device.
 */
fun MainActivity.handleDeeplink(deeplink: DeeplinkNavigationModel) {
    when (deeplink.type) {
        DeeplinkType.Launch -> {
            val training = deeplink.training ?: return
            val action = deeplink.trainingAction ?: return
            TrainingCommandFactory.createCommand(
                viewModel.commandFactory, training, action, this, null, AmplitudeEventTracker.ScreenName.HOME.value
            )?.execute(viewModel.appAnalytics)
        }
        DeeplinkType.Url -> deeplink.deeplinkUri?.let { viewModel.openDeepLink(it, this, false) }
        DeeplinkType.Unavailable -> navController.navigate(R.id.trainingDetailsBaseModern, bundleOf("trainingLoId" to deeplink.loId), null)
        DeeplinkType.NotFound -> handleUnavailableDeeplink()
        else -> if (viewModel.networkUtilWrapper.isNetworkAvailable()) {
            openDeeplink(deeplink)
        } else {
            viewModel.viewModelScope.launch(block = UpdateUserSuspendLambda(this, deeplink))
        }
    }
}

/** Opens the learning object of [deeplink] the way a link to it opens. */
fun MainActivity.openDeeplink(deeplink: DeeplinkNavigationModel) {
    viewModel.launchLoDeepLink(deeplink.loId, false, deeplink.deeplinkUri ?: Uri.EMPTY)
}

/** A link from a screen of the app ("deeplink" / "isDeeplink" extras), handled like the launch extras. */
fun MainActivity.openDeeplink(extras: Bundle, isNotification: Boolean, clearHistory: Boolean) {
    openWithBundle(extras, clearHistory, true)
}

fun MainActivity.handleUnavailableDeeplink() {
    viewModel.systemMessageUtil.showMessage(this, R.string.deeplink_content_not_available)
}

/** True while the activity's start-up or a learning object's launch is running. */
fun MainActivity.isLoadingContent(): Boolean = viewModel.showLoading.value == true || viewModel.isLaunching.value == true

/** Whether the view model is ready to open links (its start-up has run). */
class LaunchState(private val viewModel: MainActivityViewModel) {
    fun isReady(): Boolean = viewModel.initialized.value == true
}

val MainActivityViewModel.launchState: LaunchState get() = LaunchState(this)

/** True for a link outside the user's portal, which opens as it is (a portal link opens signed in). */
fun MainActivityViewModel.parseUrl(url: String): Boolean = !isUriFromUserPortal(Uri.parse(url))

fun MainActivityViewModel.openUrl(url: String, context: Context, isExternal: Boolean) {
    openDeepLink(Uri.parse(url), context, isExternal)
}

suspend fun MainActivityViewModel.isOfflineCourseOrTrainingAvailable(loId: String): Boolean =
    trainingRepository.fetchTraining(makeTrainingKey(loId)) != null

/** The event's link, decoded. */
val DeeplinkNavigationModel.decodedUrl: String get() = Uri.decode(deeplinkUri?.toString().orEmpty())
