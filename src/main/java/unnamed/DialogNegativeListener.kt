package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A button of the session dialog: runs its action and closes the dialog.
 */
class DialogNegativeListener(private val action: () -> Unit, private val alert: AlertDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action()
        alert.dismiss()
    }
}
