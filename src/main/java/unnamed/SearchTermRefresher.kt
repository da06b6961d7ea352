/*
 * Reruns a search from the submitted keyword, marked as initiated and submitted, through
 * applySearch.
 */
package unnamed

class SearchTermRefresher(
    private val viewModel: SearchViewModel,
) {
    suspend operator fun invoke(term: SearchInput) {
        viewModel.applySearch(
            searchInput = viewModel.submittedKeywordLazy.value.value,
            haveSearchInitiated = true,
            submittedKeyword = true,
        )
    }
}
