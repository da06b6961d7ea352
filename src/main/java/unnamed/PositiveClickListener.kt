/*
 * Runs the action first and then dismisses the dialog; a null dialog throws only after the action
 * has already run.
 */
package unnamed

import android.content.DialogInterface

class PositiveClickListener(
    val positiveActionEvent: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        positiveActionEvent()
        dialog!!.dismiss()
    }
}
