package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Username and password that confirm an e-signature: submit (LoginClickListener) asks the caller to
 * AUTHENTICATE the signature with them; the caller closes the dialog on success.
 */
class CredentialsShowListener(
    private val binding: ESignDialogBinding,
    private val positiveActionEvent: (DialogActionType, String, String, String, ESignDialogBinding, AlertDialog) -> Unit,
    private val dialogHelper: DialogHelper,
    private val context: Context,
    private val dialog: AlertDialog,
    private val eSignature: String
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        ThemeColorCache.colors?.let { dialogHelper.store.applyColor(dialog, it.first) }
        binding.submitButton.setOnClickListener(LoginClickListener(binding, positiveActionEvent, dialogHelper, context, dialog, eSignature))
    }
}
