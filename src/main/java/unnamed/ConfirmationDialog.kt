/*
 * Shows a Material 3 alert dialog with a title, a message, a confirm text and an optional dismiss
 * text. Tapping the confirm text calls yesCallback. Tapping the dismiss text, or dismissing the
 * dialog, calls noCallback. The dialog never hides itself, so the caller must stop composing it in
 * these callbacks.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ConfirmationDialog(
    title: String, message: String, confirmButtonText: String,
    noButtonText: String? = null, yesCallback: () -> Unit, noCallback: () -> Unit = {}
) {
    AlertDialog(
        onDismissRequest = noCallback,
        confirmButton = {
            Text(confirmButtonText, modifier = Modifier
                .padding(start = 12.dp)
                .clickable {
                    // Only yesCallback runs here, not noCallback.
                    yesCallback()
                })
        },
        dismissButton = if (noButtonText != null) {
            {
                Text(noButtonText, modifier = Modifier.clickable { noCallback() })
            }
        } else null,
        title = {
            Text(
                text = title,
                fontSize = 19.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 22.sp
            )
        },
        text = {
            Text(
                text = message,
                fontSize = 16.sp,
                lineHeight = 18.sp
            )
        },
        shape = RoundedCornerShape(4.dp),
        containerColor = White
    )
}
