package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment

/**
 * Shows a message to the user indicating that this pressed tag is set to private.
 */
private suspend fun LxpPathwayDetailFragment.showPrivateTagToast(messageHost: SnackbarHostState) {
    // This is a suspend function, so it must be called from a coroutine.
    messageHost.showSnackbar(getString(R.string.pathway_private_tag_msg), duration = SnackbarDuration.Short)
}
