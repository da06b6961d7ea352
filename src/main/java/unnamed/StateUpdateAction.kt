/*
 * A callback shared by three owners, where kind picks how the result is applied: a search query
 * that starts a load, a paging list for a carousel, or a forward event that resets a boolean state
 * to false.
 */
package unnamed

class StateUpdateAction(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val query = result as String
                val vm = target as CheckInsSearchViewModel
                vm.searchResultState.value = SearchResultState.LoadingProgress
                vm.searchInput.value = query
            }
            1 -> {
                val pagingList = result as PagingList<UserModel>
                (target as CarousalsViewAllViewModel).userCarousel.value = pagingList
            }
            else -> {
                result as MappedResult.SmartCardUiEvent.ForwardEvent
                (target as MutableState<Boolean>).value = false
            }
        }
    }
}
