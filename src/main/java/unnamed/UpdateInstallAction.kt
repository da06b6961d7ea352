package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * The snackbar's "Install" action: installs the downloaded update (the app restarts).
 */
class UpdateInstallAction(private val listener: AppUpdateListener, private val snackbar: Snackbar) : View.OnClickListener {
    override fun onClick(view: View?) {
        snackbar.dismiss()
        listener.updateManager.completeUpdate()
    }
}
