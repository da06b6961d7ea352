/*
 * Diffs the previous and new lists of a NewList event with DiffUtil, using the holder's item
 * callback, and reports whether anything changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class PagingDiffCoroutine(
    private val pagingData: DiffEvent.NewList<Any>,
    private val diffCallbackHolder: AsyncDiffer<Any>
) {
    suspend operator fun invoke(): PaddedDiffResult {
        val diff = DiffUtil.calculateDiff(
            PaddedListDiffCallback(
                pagingData.previousList,
                pagingData.newList,
                diffCallbackHolder.diffCallback,
                pagingData.previousList.size,
                pagingData.newList.size
            )
        )
        // The result is true when diff.a returns something other than -1 for at least one
        // previous-list index. An empty previous list always gives false.
        val hasChanges = (0 until pagingData.previousList.size).any { diff.a(it) != -1 }
        return PaddedDiffResult(diff, hasChanges)
    }
}
