package unnamed

import android.content.DialogInterface

/**
 * Cancel of the progress dialog: closes it without a change.
 */
class ProgressCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
