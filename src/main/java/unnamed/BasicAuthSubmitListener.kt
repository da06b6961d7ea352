package unnamed

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zalnovik.learning.R

/**
 * OK of the sign-in dialog: hands the typed username and password to the caller and closes the
 * dialog; with either field empty the dialog stays open.
 */
class BasicAuthSubmitListener(
    private val view: View,
    private val dialog: AlertDialog,
    private val onSubmit: (String, String) -> Unit
) : View.OnClickListener {
    override fun onClick(button: View?) {
        val username = view.findViewById<EditText>(R.id.basicAuthUsername).text.toString()
        val password = view.findViewById<EditText>(R.id.basicAuthPassword).text.toString()
        if (username.isNotBlank() && password.isNotEmpty()) {
            onSubmit(username, password)
            dialog.dismiss()
        }
    }
}
