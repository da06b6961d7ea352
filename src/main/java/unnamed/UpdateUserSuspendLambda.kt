/*
 * Suspend lambda that asks the activity's view model whether the deeplink's loId has an offline
 * course or training, then opens the deeplink or calls handleUnavailableDeeplink.
 */
package unnamed

import com.zalnovik.learning.main.MainActivity
import kotlinx.coroutines.CoroutineScope

public class UpdateUserSuspendLambda(
    @JvmField val activity: MainActivity,
    @JvmField val deeplink: DeeplinkNavigationModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isOfflineCourseOrTrainingAvailable = activity.viewModel.isOfflineCourseOrTrainingAvailable(deeplink.loId)
        if (isOfflineCourseOrTrainingAvailable) {
            activity.openDeeplink(deeplink)
        } else {
            activity.handleUnavailableDeeplink()
        }
    }
}
