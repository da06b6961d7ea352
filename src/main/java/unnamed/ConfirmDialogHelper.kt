/*
 * Builds and shows a cancelable alert dialog with a title, a message and two buttons whose
 * listeners run the given actions, and a show listener colors the buttons with the given color.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

class ConfirmDialogHelper {
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        resIdPositiveButton: String,
        resIdNegativeButton: String,
        positiveActionEvent: () -> Unit,
        negativeActionEvent: () -> Unit,
        color:Int
    ) {
        val confirmDialog = AlertDialog.Builder(
            context
        )
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(resIdPositiveButton, PositiveClickListener(positiveActionEvent))
            .setNegativeButton(resIdNegativeButton, NegativeActionClickListener(negativeActionEvent))
            .setCancelable(true)
            .create()
        // This is set before show() so the listener is in place when the dialog first appears.
        confirmDialog.setOnShowListener(
            DialogButtonColorizer(this, confirmDialog, color)
        )
        confirmDialog.show()
    }
}
