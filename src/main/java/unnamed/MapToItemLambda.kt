package unnamed

class MapToItemLambda(
    private val appBarHeight: Boolean,
    private val animationSpec: DensityScope,
    private val updateColumns: (SheetState) -> Boolean,
) : (SheetState) -> SyncRepository2 {
    /**
     * Each call builds a new SyncRepository2, passing the given state as its third argument.
     */
    override fun invoke(it: SheetState): SyncRepository2 {
        return SyncRepository2(
            appBarHeight,
            animationSpec,
            it,
            updateColumns
        )
    }
}
