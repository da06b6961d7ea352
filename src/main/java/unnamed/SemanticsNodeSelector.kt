/*
 * Matches a node when node.nodes.has(8) is true; ComposeAccessibilityDelegate uses it to choose
 * the reported parent.
 */
package unnamed

object SemanticsNodeSelector : (BottomSheetState) -> Boolean {
    override fun invoke(node: BottomSheetState): Boolean = node.nodes.has(8)
}
