/*
 * Shows a short snackbar with the pathway private tag message, taking the string from the
 * LXPJourneyDetailFragment; show suspends until the snackbar is dismissed.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment

class ToastCoroutine(private val toastManager: SnackbarHostState, private val fragment: LXPJourneyDetailFragment) {

    suspend fun show() {
        toastManager.showSnackbar(fragment.getString(R.string.pathway_private_tag_msg), duration = SnackbarDuration.Short)
    }
}
