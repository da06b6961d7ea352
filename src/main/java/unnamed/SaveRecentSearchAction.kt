/*
 * Saves one search term as a RecentlySearched entry through the view model's repository; it must
 * run inside a coroutine.
 */
package unnamed

import com.zalnovik.learning.models.RecentlySearched

/**
 * Stores the search term as a recent search.
 */
class SaveRecentSearchAction(
    private val searchTerm: String,
    private val searchRepository: SearchModernViewModel
){
    suspend operator fun invoke() {
        val searched = RecentlySearched(searchTerm = searchTerm)

        searchRepository.recentlySearchedRepository.put(
            searched
        )
    }
}
