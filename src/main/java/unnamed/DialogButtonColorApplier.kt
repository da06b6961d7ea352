package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Applies the portal theme's color to the buttons of the app's dialogs once they are shown.
 */
class DialogButtonColorApplier {

    fun applyColor(dialog: AlertDialog, color: Int) {
        for (which in intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)) {
            dialog.getButton(which)?.setTextColor(color)
        }
    }
}
