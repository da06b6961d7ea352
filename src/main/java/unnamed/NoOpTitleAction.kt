package unnamed

import android.content.DialogInterface

/**
 * The titled message dialog does nothing when it is dismissed.
 */
class NoOpTitleAction : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
    }
}
