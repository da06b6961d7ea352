/*
 * Listens for Play Core install-state updates for the given activity and shows a snackbar with an
 * Install action once an update has finished downloading. Constructing the object creates the
 * update manager and registers this listener with it, so updates reported after construction reach
 * onStateUpdate.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class AppUpdateListener(val activity: AppCompatActivity,
                        val activityLauncher: ActivityResultLauncher<IntentSenderRequest>)
    : InstallStateUpdatedListener {

    val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    var updateState = 0

    init {
        updateManager.registerListener(this)
    }

    fun showUpdateSnackbar() {
        // Anchored to the activity's content view, the indefinite snackbar stays until it is
        // dismissed or its action is used.
        val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "Update is available", Snackbar.LENGTH_INDEFINITE)
        var modifiedCallback = UpdateInstallAction(this, snackbar)
        snackbar.setAction("Install", modifiedCallback)
        snackbar.show()
    }

    override fun onStateUpdate(state: InstallState) {
        // Other statuses are ignored, and each DOWNLOADED report shows another snackbar.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

}
