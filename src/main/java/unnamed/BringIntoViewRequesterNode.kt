/*
 * Keeps this node in a BringIntoViewRequesterImpl's modifiers list while the node is attached.
 * onAttach adds the node and onDetach removes it. Requesters of other types are left alone, and a
 * null requester does nothing. requester must already be set when the node attaches, or no
 * registration happens.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl
import androidx.compose.ui.Modifier

internal class BringIntoViewRequesterNode : Modifier.Node() {
    @JvmField
    var requester: BringIntoViewRequester? = null

    override fun onAttach() {
        val requester = this.requester
        // Drop any earlier registration so this node is held only once.
        if (requester is BringIntoViewRequesterImpl) {
            requester.modifiers.remove(this)
        }
        if (requester is BringIntoViewRequesterImpl) {
            requester.modifiers.add(this)
        }
        this.requester = requester
    }

    override fun onDetach() {
        val requester = this.requester
        // Removing the node on detach keeps the requester's list limited to attached nodes.
        if (requester is BringIntoViewRequesterImpl) {
            requester.modifiers.remove(this)
        }
    }

    override val shouldAutoInvalidate: Boolean
        get() = false
}
