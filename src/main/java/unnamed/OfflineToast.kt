package unnamed

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.zalnovik.learning.R

/**
 * The "you're currently offline" toast, shown from composition.
 */
object OfflineToast {
    @Composable
    fun Show() {
        Toast.makeText(LocalContext.current, R.string.you_re_currently_offline, Toast.LENGTH_SHORT).show()
    }
}
