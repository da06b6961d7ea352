/*
 * Handles the e-signature dialog's callback. On an authenticate action it checks the entered
 * username and password against the signed-in user. On success it closes the dialog and submits
 * the observation with the signature. On failure it shows a wrong-credentials notice and leaves
 * the dialog open for another try. Every other action type is ignored. The check runs in a
 * coroutine tied to the fragment's view lifecycle, so it is cancelled if that view is destroyed.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment

class ESignCredentialsAuthenticationHandler(private val fragment: ObservationDetailsFragment) :
    Function6<DialogActionType, String, String, String, ESignDialogBinding, AlertDialog, Unit> {
    override fun invoke(
        eSignActions: DialogActionType,
        signature: String,
        username: String,
        password: String,
        binding: ESignDialogBinding,
        alertDialog: AlertDialog
    ) {
        when (eSignActions) {
            // The password is checked off the main thread (the portal may be asked), in the details' view's scope.
            DialogActionType.AUTHENTICATE -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                val authenticationUtil = this@ESignCredentialsAuthenticationHandler.fragment.viewModel.eSignAuthenticationUtil
                // Only the signed-in user may sign, and an empty password never passes
                val status = if (password.isEmpty()) {
                    AuthenticationStatus.FAILED
                } else {
                    val user: User = authenticationUtil.user
                    // The username must match exactly, including case, and a mismatch fails
                    // without the password being checked.
                    if (username != user.username) AuthenticationStatus.FAILED
                    else if (authenticationUtil.isPasswordValid(user, password)) AuthenticationStatus.AUTHENTICATED
                    else AuthenticationStatus.FAILED
                }
                // A status other than these two leads to no action.
                when (status) {
                    AuthenticationStatus.AUTHENTICATED -> {
                        alertDialog.dismiss()
                        this@ESignCredentialsAuthenticationHandler.fragment.viewModel.submitObservation(signature, true, false)
                    }
                    // An empty password, a wrong username and a wrong password all lead here, so
                    // the notice does not reveal which one was wrong.
                    AuthenticationStatus.FAILED -> {
                        val messageHelper = this@ESignCredentialsAuthenticationHandler.fragment.viewModel.systemMessageUtil
                        val context: Context = this@ESignCredentialsAuthenticationHandler.fragment.requireContext()
                        val message = this@ESignCredentialsAuthenticationHandler.fragment.getString(R.string.login_error_wrong_credentials)
                        messageHelper.showNotice(context, message)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
