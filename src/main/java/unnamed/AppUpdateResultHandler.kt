package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions

/**
 * Handles fetched app update info: resumes an update already in progress,
 * or notifies the host once an update has been downloaded.
 */
class AppUpdateResultHandler(private val host: AppUpdateListener) : (AppUpdateInfo) -> Unit {
    override fun invoke(state: AppUpdateInfo) {
        val handler = host
        // With updateState 1, only the availability branch runs. The install-status check is
        // reached only in other states.
        if (handler.updateState == 1) {
            if (state.updateAvailability() == 3) {
                handler.updateManager.startUpdateFlowForResult(
                    state,
                    handler.activityLauncher,
                    AppUpdateOptions.newBuilder(1).build()
                )
                // updateState stays 1 after the flow starts.
                handler.updateState = 1
            }
        } else if (state.installStatus() == 11) {
            handler.showUpdateSnackbar()
        }
    }
}
