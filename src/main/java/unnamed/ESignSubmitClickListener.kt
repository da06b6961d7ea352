/*
 * Validates the typed e-signature when the dialog's button is tapped. It then hands the signature
 * to the callback as NEXT or SUBMIT and closes the dialog.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zalnovik.learning.R

class ESignSubmitClickListener(
    val binding: ESignatureDialogBinding,
    val alertHelper: DialogHelper,
    val context: Context,
    val label: String?,
    val isNextStep: Boolean,
    val callback: (DialogActionType, String) -> Unit,
    val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val signature = binding.inputField.text.toString()
        // Only an empty string is refused. The notice names label, or the default e-sign text when
        // label is null, and the dialog stays open.
        if (signature.isEmpty()) {
            val message2 = context.getString(R.string.string_e_sign_empty_error)
            val message =
                String.format(message2, label ?: context.getString(R.string.string_e_sign))
            alertHelper.showNotice(context, message)
        } else {
            if (isNextStep) {
                callback(DialogActionType.NEXT, signature)
            } else {
                callback(DialogActionType.SUBMIT, signature)
            }
            dialog.dismiss()
        }
    }

}
