/*
 * Small helpers that read a boolean resource from the composition's context, show or clear an
 * error on a Material TextInputLayout, and write a line prefixed with SLF4J to standard error.
 */
package unnamed

import android.content.res.ColorStateList
import androidx.annotation.BoolRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.zalnovik.learning.R
import com.google.android.material.textfield.TextInputLayout

object TextInputUtils {
    @Composable
    fun getBooleanResource(@BoolRes resId: Int): Boolean {
        return LocalContext.current.resources.getBoolean(resId)
    }
    fun showError(textInputLayout: TextInputLayout, errorMessage: String) {
        textInputLayout.error = errorMessage
        textInputLayout.isErrorEnabled = true
        // The error icon is tinted with the app's red colour each time an error is shown.
        textInputLayout.setErrorIconTintList(
            ColorStateList.valueOf(
                textInputLayout.context.getColor(
                    R.color.red
                )
            )
        )
    }

    fun clearError(textInputLayout: TextInputLayout) {
        textInputLayout.error = ""
        textInputLayout.isErrorEnabled = false
    }

    fun reportSlf4j(message: String) {
        System.err.println("SLF4J: " + message)
    }

}
