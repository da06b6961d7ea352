package unnamed

import android.content.DialogInterface

/**
 * Runs the dialog button's action; the dialog closes itself afterwards.
 */
class DialogHelperPositiveClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action()
    }
}
