package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Gives the confirm dialog's buttons ConfirmDialogHelper's colour once the dialog shows them. */
class DialogButtonColorizer(
    private val helper: ConfirmDialogHelper,
    private val dialog: AlertDialog,
    private val color: Int
) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
    }
}
