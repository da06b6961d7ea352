/*
 * Acts as a no-argument callback that, when invoked, checks the network through FragmentUtils and
 * only then navigates the fragment to a report destination built from its card id.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.lxp.detail.LXPDetailFragment

class CommentSubmitAction(private val fragment: LXPDetailFragment): () -> Unit {

    override fun invoke() {
        if (with(FragmentUtils) { fragment.checkNetworkOrToast() }) {
            fragment.findNavController().navigate(
                if (fragment.isFeatureEnabled) {
                    LxpReportArgs(fragment.args.cardId)
                } else {
                    LxpReportArgs(fragment.args.cardId)
                }
            )
        }
    }
}
