/*
 * Composable helpers that show a short Android toast through the current composition's context,
 * taking either a string resource id or a literal string.
 */
package unnamed

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.zalnovik.learning.R

// String resource for the offline message
val offlineMessageRes = R.string.you_re_currently_offline

@Composable
fun showToastResource(messageRes: Int) {
    Toast.makeText(LocalContext.current, messageRes, Toast.LENGTH_SHORT).show()
}

@Composable
fun showToast(message: String) {
    Toast.makeText(LocalContext.current, message, Toast.LENGTH_SHORT).show()
}
