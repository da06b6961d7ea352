/*
 * Builds and drives the search fragment's options menu. onCreateMenu clears and inflates the menu
 * and enables the filter item only while a search runs. It expands the search view and restores
 * its text from the fragment's search state. It installs the expand, query, close-button and
 * editor listeners. onMenuItemSelected opens the filters screen for the filter item and leaves
 * every other item unhandled.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import com.zalnovik.learning.R
import com.zalnovik.learning.search.modern.SearchModernFragment
import com.zalnovik.learning.search.modern.utils.SearchModernWidgetView

class SearchMenuCallbacks(
  val fragment: SearchModernFragment
) : MenuProvider {

  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    return when (menuItem.itemId) {
      R.id.actionFilter -> {
        NavigationUtils
          .findNavController(fragment)
          .navigate(
            R.id.searchFiltersFragmentModern,
            null,
            null
          )
        // Returning true consumes the item; false lets other menu handlers see it.
        true
      }
      else -> false
    }
  }

  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    with(fragment) {
      Forest.forest.verbose("$TAG, SearchModernFragment -> (onCreateMenu) called")

      // Clearing first keeps repeated onCreateMenu calls from adding duplicate items.
      menu.clear()

      menuInflater.inflate(R.menu.menu_search_modern, menu)

      // Set up filter menu
      filterMenuItem = menu.findItem(R.id.actionFilter)
      filterMenuItem?.isVisible = true
      filterMenuItem?.isEnabled = viewModel.isSearching

      // Set up search menu
      Forest.forest.verbose("$TAG, SearchModernFragment -> (setUpSearchView)  called")

      val searchItem = menu.findItem(R.id.actionSearch)
      searchItem?.isVisible = true
      searchItem?.expandActionView()
      // A null action view passes this cast, but a view of any other type throws.
      searchView = searchItem?.actionView as SearchModernWidgetView?
      searchView?.queryHint = getString(R.string.search_hint_modern)

      // Together with expandActionView, this keeps the field open instead of collapsing it to an
      // icon.
      searchView?.setIconifiedByDefault(false)
      searchView?.requestFocus()

      // Three cases: an active search with no query, an active search showing results, and an
      // active search without shown results.
      if (isSearchActive()) {
        if (!hasQuery()) {
          // No query text: reset the search state and clear the search view text
          resetSearchState()
          searchView?.getSearchSrcTextView()?.text = ""
          (searchView as? SearchModernWidgetView)?.getSearchSrcTextView()?.requestFocus()
        } else if (isShowingResults()) {
          // Showing results: restore the query and show the result list
          searchView?.setQuery(viewModel.suggestionQuery.value, false)
          binding.listContainer.visibility = View.VISIBLE
          binding.emptyState.visibility = View.GONE
          emptyViewBindingForSearchList.emptyView.visibility = View.GONE
        } else {
          // Just set the current criteria's query
          searchView?.setQuery(viewModel.currentCriteria?.query ?: "", false)
        }

        // Search not active: show the suggestion query
      } else {
        // Passing false restores the text without submitting a search.
        searchView?.setQuery(viewModel.suggestionQuery.value, false)
      }

      // The listeners are attached only after the text is restored, so the setQuery calls above do
      // not reach SearchQueryListener.
      searchItem?.setOnActionExpandListener(
        SearchMenuExpandListener(this)
      )

      // Search query listener
      searchView?.setOnQueryTextListener(
        SearchQueryListener(this)
      )

      // Replaces the close button's default click handling with ActionClickListener using code 1.
      searchView
        ?.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        ?.setOnClickListener(ActionClickListener(this, 1))

      (searchView as? SearchModernWidgetView)?.getSearchSrcTextView()
        ?.setOnEditorActionListener(
          SearchEditorActionListener(this)
        )
    }
  }
}
