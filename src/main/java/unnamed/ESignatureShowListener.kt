package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged

/**
 * Wires the e-signature prompt once shown: submit is enabled once a signature is typed (a
 * prefilled signature is final); submit (ESignSubmitClickListener) hands the signature on as NEXT
 * (when a further step follows) or SUBMIT and closes the prompt; tapping the message closes the prompt and asks for all of it (READ_MORE).
 */
class ESignatureShowListener(
    private val binding: ESignatureDialogBinding,
    private val positiveActionEvent: (DialogActionType, String) -> Unit,
    private val message: String?,
    private val dialog: AlertDialog,
    private val dialogHelper: DialogHelper,
    private val context: Context,
    private val title: String?,
    private val isEnable: Boolean
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        ThemeColorCache.colors?.let { dialogHelper.store.applyColor(dialog, it.first) }
        if (binding.inputField.isEnabled) {
            binding.submitButton.isEnabled = binding.inputField.text.isNotBlank()
            binding.inputField.doAfterTextChanged { binding.submitButton.isEnabled = !it.isNullOrBlank() }
        } else {
            binding.submitButton.isEnabled = true
        }
        if (!message.isNullOrBlank()) {
            binding.messageView.setOnClickListener {
                // The prompt closes for the page that shows the message in full.
                dialog.dismiss()
                positiveActionEvent(DialogActionType.READ_MORE, message)
            }
        }
        binding.submitButton.setOnClickListener(
            ESignSubmitClickListener(binding, dialogHelper, context, title, isEnable, positiveActionEvent, dialog)
        )
    }
}
