package unnamed

class ErrorLabelHandler(
    private val onResult: (SortOrder) -> Unit,
    private val labelHolder: SingleSelectionBottomSheetComposeList,
    private val connectivity: SyncRepository2,
    private val resultState: MutableState3,
) : (Throwable) -> Unit {
    /**
     * Resolves the sort order from the label holder, defaulting to [SortOrder.DUE_DATE_EARLIEST]
     * if no match is found. Sets [resultState] to false when [SyncRepository2.isConnected] is false.
     *
     * @param error the [Throwable] passed to this handler (not used).
     */
    override fun invoke(error: Throwable) {
        // error is ignored; the order comes only from matching the holder's actionId against
        // labels.
        val resolved =
            SortOrder.entries.firstOrNull { it.label == labelHolder.actionId } ?: SortOrder.DUE_DATE_EARLIEST
        onResult(resolved)

        // onResult has already run, so it fires even when offline; only the state depends on
        // connectivity.
        if (!connectivity.isConnected()) {
            resultState.value = false
        }
    }
}
