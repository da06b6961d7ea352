/*
 * Emits one reusable virtual UI node per slot, in list order, with each slot composed as that
 * node's content.
 */
package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.node.ComposeUiNode

@Composable
fun ComposableSlots(
    slots: List<@Composable () -> Unit>
) {
    // Each slot gets its own virtual node
    slots.forEach { slot ->
        val compositeKeyHash = currentCompositeKeyHash
        ReusableComposeNode<ComposeUiNode, Applier<Any>>(
            factory = ComposeUiNode.VirtualConstructor,
            update = { set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash) },
            content = slot
        )
    }
}
