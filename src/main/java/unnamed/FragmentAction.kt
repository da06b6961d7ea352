package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.transcript.transcriptMetrics.NoDueFragment

/**
 * Reloads the detail fragment for the current language each time it is invoked.
 */
class LXPDetailFragmentReloadCaller(private val fragment: LXPDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.reloadForCurrentLanguage()
    }
}
/**
 * Reads the fragment's factory at each call, not when this object is constructed.
 */
class NoDueViewModelFactorySupplier(private val fragment: NoDueFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
/**
 * A fragment's message callback; kind 0 (the only one its callers make) is the attachments tab's: a retried attachment's
 * failure message (UploadAttachmentsAction through AttachmentSyncCoroutine) shown on the tab. Written from its caller.
 */
class FragmentAction(private val fragment: Any, private val kind: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        val tab = fragment as ObservationAttachmentsFragment
        if (message.isNotBlank()) showSnackbar(tab.binding.root, message)
    }
}
