package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment

/**
 * Shows a message to the user indicating that this pressed tag is set to private.
 */
private suspend fun LxpPathwayDetailFragment.showPrivateTagToast(messageHost: MessageHostState) {
    // This is a suspend function, so it must be called from a coroutine.
    messageHost.show(getString(R.string.private_tag_toast), ToastDuration.Short)
}
