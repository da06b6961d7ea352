/*
 * Emits a loading state to the view model's search state, fetches matching mention users for the
 * query, and passes the response to handleSearchResult.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Searches for mentionable users matching a query string.
 */
class MentionUsersLoader(
    private val viewModel: SocialActionViewModel,
    private val query: String
) {

    suspend fun load(scope: CoroutineScope) {
        viewModel._searchUsersState.emit(Resource.loading(null))
        val response = viewModel.detailViewRepository.fetchMentionUsers(query)
        viewModel.handleSearchResult(response)
    }
}
