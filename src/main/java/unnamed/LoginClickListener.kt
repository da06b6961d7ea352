/*
 * Checks the username and password fields of the e-sign dialog and, when both are filled, passes
 * them to the authentication action along with the domain, binding and dialog.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zalnovik.learning.R

class LoginClickListener(
    private val binding: ESignDialogBinding,
    private val authAction: (DialogActionType, String, String, String, ESignDialogBinding, AlertDialog) -> Unit,
    private val presenter: DialogHelper,
    private val context: Context,
    private val dialog: AlertDialog,
    private val domain: String,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val token = binding.usernameField.text.toString()
        val pin = binding.passwordField.text.toString()

        // Username is checked before password, so when both are empty only the username notice is
        // shown; text that is only whitespace counts as filled.
        when {
            token.isEmpty() -> {
                presenter.showNotice(context, context.getString(R.string.login_username_instructions))
            }
            pin.isEmpty() -> {
                presenter.showNotice(context, context.getString(R.string.login_credentials_instructions))
            }
            else -> {
                // Arguments are in this order: action type, domain, username, password, binding,
                // dialog.
                authAction.invoke(
                    DialogActionType.AUTHENTICATE,
                    domain,
                    token,
                    pin,
                    binding,
                    dialog,
                )
            }
        }
    }
}
