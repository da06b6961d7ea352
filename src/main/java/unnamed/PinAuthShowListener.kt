package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged

/**
 * The PIN that confirms an e-signature: the button is enabled once a PIN is typed and asks the
 * caller to AUTHENTICATE the signature with it; the caller closes the dialog on success and shows
 * the error in it otherwise.
 */
class PinAuthShowListener(
    private val binding: InputRowHolder,
    private val positiveActionEvent: (DialogActionType, String, String, InputRowHolder, AlertDialog) -> Unit,
    private val dialog: AlertDialog,
    private val eSignature: String
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        binding.textInput.doAfterTextChanged { binding.button.isEnabled = !it.isNullOrBlank() }
        binding.button.setOnClickListener {
            positiveActionEvent(DialogActionType.AUTHENTICATE, eSignature, binding.textInput.text.toString(), binding, dialog)
        }
    }
}
