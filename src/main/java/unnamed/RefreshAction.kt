/*
 * Refreshes the given node when invoked; the cast throws ClassCastException if the node is not a
 * RefreshableNode.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class RefreshAction(
    @JvmField val node: androidx.compose.ui.d.b,
    @Suppress("UNUSED_PARAMETER") owner: RefreshOwner,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        (node as RefreshableNode).refresh()
    }
}
