package unnamed

import android.content.DialogInterface

/**
 * The message dialogs do nothing when they are dismissed.
 */
class NoOpFilterListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
    }
}
