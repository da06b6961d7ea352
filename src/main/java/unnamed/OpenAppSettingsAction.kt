/*
 * Opens the system app-details settings screen for this app's own package, built from the
 * activity's package name and started from that activity.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity

class OpenAppSettingsAction(
    private val target: MapPresenter,
    private val activity: AppCompatActivity
) : Function0<Unit> {

    override operator fun invoke() {
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${activity.packageName}")
        ).also {
            it.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK opens the settings screen in its own task rather than on this app's back
            // stack.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(it)
        }
    }
}
