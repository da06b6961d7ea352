package unnamed

import android.content.DialogInterface

/**
 * Cancel of the sign-in dialog: runs the caller's cancel action, if any, and closes the dialog.
 */
class BasicAuthCancelListener(private val cancelAction: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        cancelAction?.invoke()
        dialog.dismiss()
    }
}
