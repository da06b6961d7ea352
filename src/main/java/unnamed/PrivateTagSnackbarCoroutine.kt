/*
 * Shows a snackbar with the pathway private-tag message on the given event detail fragment,
 * passing the binding's root view for both view arguments.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment

class PrivateTagSnackbarCoroutine(
    private val fragment: UnifiedEventDetailFragment
) {
    fun show() {
        with(fragment) {
            showSnackbar(
                binding.root,
                binding.root,
                getString(R.string.pathway_private_tag_msg))
        }
    }
}
