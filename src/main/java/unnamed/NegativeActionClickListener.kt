/*
 * Dialog button listener that runs the given action first, then dismisses the dialog.
 */
package unnamed

import android.content.DialogInterface

class NegativeActionClickListener(
    private val action: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        action.invoke()
        dialog.dismiss()
    }
}
