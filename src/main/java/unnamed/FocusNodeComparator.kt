/*
 * Orders focus target nodes so that a node with a focused visible owner sorts before one without,
 * and two nodes with none compare equal. When both have one, each node's BottomSheetState chain is
 * built root-first and the chains are compared by the zIndex of the first entries where they
 * differ.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

object FocusNodeComparator : Comparator<FocusTargetNode> {
    override fun compare(a: FocusTargetNode, b: FocusTargetNode): Int {
        if (a.hasFocusedVisibleOwner() && b.hasFocusedVisibleOwner()) {
            var focusA: BottomSheetState? = focusModifierOf(a)
            var focusB: BottomSheetState? = focusModifierOf(b)

            if (focusA != focusB) {
                // Build the path from the root down to focusA.
                var sizeA = 0
                // Each ancestor is written at index 0 after the filled part is shifted right by
                // one, so the array ends up ordered from root to node.
                var pathA = arrayOfNulls<BottomSheetState>(16)
                while (focusA != null) {
                    if (pathA.size < sizeA + 1) {
                        // Growth doubles the capacity; for example, adding the 17th entry to a
                        // 16-slot array makes 32 slots.
                        pathA = pathA.copyOf(maxOf(sizeA + 1, pathA.size * 2))
                    }
                    if (sizeA != 0) {
                        pathA.copyInto(pathA, 1, 0, sizeA)
                    }
                    pathA[0] = focusA
                    sizeA++
                    focusA = focusA.parent()
                }

                // Build the path from the root down to focusB.
                var sizeB = 0
                var pathB = arrayOfNulls<BottomSheetState>(16)
                while (focusB != null) {
                    if (pathB.size < sizeB + 1) {
                        pathB = pathB.copyOf(maxOf(sizeB + 1, pathB.size * 2))
                    }
                    if (sizeB != 0) {
                        pathB.copyInto(pathB, 1, 0, sizeB)
                    }
                    pathB[0] = focusB
                    sizeB++
                    focusB = focusB.parent()
                }

                // Walk through these paths starting at the root until they fork,
                // then order by the z-index of the first non-common element in each path.
                val lowestCommonChainIndex = minOf(sizeA - 1, sizeB - 1)
                // If the chains agree over the whole length of the shorter one, the loop ends
                // without returning.
                for (j in 0..lowestCommonChainIndex) {
                    if (pathA[j] != pathB[j]) {
                        // Differing roots are decided here at index 0, just like a fork deeper in
                        // the tree.
                        return pathA[j]!!.zIndex().compareTo(pathB[j]!!.zIndex())
                    }
                }

                // Reached when one chain is a prefix of the other, so it throws instead of
                // returning an order.
                error("Could not find a common ancestor between the two FocusModifiers.")
            }
            return 0
        }
        // A negative result places a before b.
        return if (a.hasFocusedVisibleOwner()) {
            -1
        } else if (b.hasFocusedVisibleOwner()) {
            1
        } else {
            0
        }
    }
}
