/*
 * Applies a pointer-icon update to each stored ViewRequestNode, using the given diff.
 */
package unnamed

class SuspendableTaskRunner : RectScroller {

    /**
     * Starts with room for 16 entries, all null.
     */
    val tasks = JobList<ViewRequestNode>(arrayOfNulls(16))

    override suspend fun runAll(diff: ItemDiff) {
        val tasks = tasks
        val size = tasks.size
        val items = tasks.items
        // Only the first size slots are read. Unused slots past size are never cast, so their
        // nulls are skipped.
        for (index in 0 until size) {
            val operation = items[index] as ViewRequestNode
            PointerHoverModifiers.updatePointerIcon(operation = operation, diff)
        }
    }
}
