/*
 * Observes search results with the fragment's view lifecycle, so observation stops when its view
 * is destroyed.
 */
package unnamed

import com.zalnovik.learning.search.modern.SearchModernFragment

class SearchObserverAction(val fragment: SearchModernFragment) {
    operator fun invoke() {
        fragment.viewModel.resultsState.observe(
            fragment.viewLifecycleOwner,
            EmptyStateObserver(fragment)
        )
    }
}
