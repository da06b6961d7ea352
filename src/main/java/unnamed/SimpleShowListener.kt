package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Gives the dialog's buttons the portal theme's color when it is shown (once the theme is known).
 */
class SimpleShowListener(private val dialogHelper: DialogHelper, private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        ThemeColorCache.colors?.let { dialogHelper.store.applyColor(dialog, it.first) }
    }
}
