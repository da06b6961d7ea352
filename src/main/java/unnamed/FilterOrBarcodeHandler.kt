/*
 * Serves as one callback with two behaviours chosen by method. Barcodes go to
 * handleDetectedBarcodes in a main-dispatcher coroutine on the owner's scope; a bottom-sheet
 * selection is mapped to a SortType, stored atomically in the search view model's state, and then
 * the ValueHolder is set to false.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Method 0 treats the argument as a barcode list, and any other value as a SingleSelectionBottomSheetComposeList.
 */
class FilterOrBarcodeHandler(private val method: Int, private val cardViewModel: Any, private val qrCodeText: Any) :
    Function1<Any?, Unit> {
    private fun createFragment(barcodes: List<*>) {
        val owner = cardViewModel as ScopeOwner
        val fragmentViewModel = qrCodeText as BarcodeResultTarget
        // The handling runs on the main dispatcher, not on the caller's thread.
        owner.ownerScope.launch(Dispatchers.Main) { handleDetectedBarcodes(barcodes, fragmentViewModel) }
    }

    private fun newInstance(type: SingleSelectionBottomSheetComposeList){
        val viewModel = cardViewModel as SearchViewModel
        val sortTypeFlow = qrCodeText as ValueHolder
        val _sortType = viewModel.sortTypeLazy
        val state = _sortType.value
        // Retry loop: compareAndSet fails if another writer changed the state after oldValue was
        // read, and the mapping is redone against the newer value.
        while (true) {
            val oldValue = state.value
            val actionId = type.actionId
            // Ids that match no sort type fall back to relevance.
            val newValue = when {
                actionId == SortType.RELEVANCE.filterId -> SortType.RELEVANCE
                actionId == SortType.CREATION_DATE.filterId -> SortType.CREATION_DATE
                actionId == SortType.DURATION_HIGH_TO_LOW.filterId -> SortType.DURATION_HIGH_TO_LOW
                actionId == SortType.DURATION_LOW_TO_HIGH.filterId -> SortType.DURATION_LOW_TO_HIGH
                else -> SortType.RELEVANCE
            }
            if (state.compareAndSet(oldValue, newValue)) break
        }
        sortTypeFlow.setValue(false)
    }

    override fun invoke(p1: Any?): Unit {
        return when(method){
            0 -> {
                createFragment(p1 as List<*>)
            }
            else -> {
                newInstance(p1 as SingleSelectionBottomSheetComposeList)
            }
        }
    }
}
