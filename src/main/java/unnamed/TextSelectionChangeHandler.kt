/*
 * Takes start, end and an already-mapped flag, maps the offsets unless flagged, and rejects
 * unchanged or out-of-range selections before it sends a new ResultRecord through
 * state.onValueChange.
 */
package unnamed

// Applies a requested selection: maps the offsets unless they are already mapped, updates the
// selection state and reports whether a new selection was applied.
class TextSelectionChangeHandler(
    private val offsetMapping: bh2,
    private val enabled: Boolean,
    private val textFieldValue: ResultRecord,
    private val editState: ChartState,
    private val state: ActionContext,
) : Function3<Int, Int, Boolean, Boolean> {
    override fun invoke(p1: Int, p2: Int, p3: Boolean): Boolean {
        val rawStart = p1
        val rawEnd = p2
        val alreadyMapped = p3
        val start = if (alreadyMapped) rawStart else offsetMapping.a(rawStart)
        val end = if (alreadyMapped) rawEnd else offsetMapping.a(rawEnd)
        if (!enabled) return false
        val selection = textFieldValue.selection
        // The selection is a packed Long with start in the upper 32 bits and end in the lower 32,
        // e.g. start 3, end 7 is (3 shl 32) or 7, so an identical request returns false.
        if (start == (selection shr 32).toInt() && end == (selection and 4294967295L).toInt()) return false
        val minOffset = minOf(start, end)
        if (minOffset < 0) {
            editState.setSelectionVisible(false)
            editState.setSelectionMode(SelectionMode.None)
            return false
        }
        val maxOffset = maxOf(start, end)
        if (maxOffset > (textFieldValue.text.content.length)) {
            editState.setSelectionVisible(false)
            editState.setSelectionMode(SelectionMode.None)
            return false
        }
        // Only an unmapped range with distinct ends enters selection mode, while a collapsed
        // cursor or an already-mapped range hides the selection, and both still apply the new
        // value.
        if (!alreadyMapped && start != end) {
            editState.enterSelectionMode(true)
        } else {
            editState.setSelectionVisible(false)
            editState.setSelectionMode(SelectionMode.None)
        }
        // The new value keeps the text but drops any composition.
        val mi = ResultRecord(
            text = textFieldValue.text,
            selection = Bounds.range(start, end),
            composition = null,
        )
        state.onValueChange.invoke(mi)
        return true
    }
}
