/*
 * When an AlertDialog is shown, passes the localized alert-dialog text to announceText on its
 * content view, skipping this if that view is absent. It then applies the cached theme color to
 * the dialog.
 */
package unnamed

import androidx.appcompat.app.AlertDialog

import android.content.DialogInterface
import android.view.View
import com.zalnovik.learning.R

class AlertAnnounceShowListener(private val dialogHelper: DialogHelper, private val alertDialog: AlertDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        alertDialog
            .findViewById<View>(android.R.id.content)
            ?.let { content ->
                val desc =
                    alertDialog.context.getString(R.string.alert_dialog)
                content.announceText(desc)
            }

        // Only the first value of the cached pair is applied, and nothing happens when the cache
        // is empty.
        ThemeColorCache.colors?.first?.let { dialogHelper.store.applyColor(alertDialog, it) }
    }
}
