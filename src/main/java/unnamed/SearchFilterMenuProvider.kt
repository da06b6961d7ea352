/*
 * Supplies the search filter fragment's toolbar menu with a reset action and handles its
 * selection. Menu creation reads the fragment's filter view model and filter state to enable
 * reset. Selecting reset flags the request, reposts criteria keeping only the query, and clears
 * the fragment's pending filter.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.search.modern.SearchFilterModernFragment

class SearchFilterMenuProvider(private val fragment: SearchFilterModernFragment): MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first keeps repeated menu creation from duplicating items.
        menu .clear()
        menuInflater.inflate(R.menu.menu_search_filter_modern, menu)

        val reset = menu.findItem(R.id.actionResetModern)

        reset?.isVisible = true

        // Reset is only enabled when filters are applied and the filter state is expanded
        reset?.isEnabled =
            fragment.filterViewModel().filtersApplied && (fragment.filterState!!.isExpanded ?: false)

        reset?.let { menuItem ->
            tintMenuItem(fragment.toolbarStyle().first, menuItem)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return if (menuItem.itemId == R.id.actionResetModern) {
                fragment.filterViewModel().resetRequested.value = true
                // Rebuilds the criteria from only the client feature key and current query, so any
                // other filter fields are dropped. Nothing is posted when the criteria is null.
                fragment.filterViewModel().criteria.value?.let { query ->
                    TrainingSearchCriteria(
                        clientFeatureUniqueKey = fragment.filterViewModel().clientFeature.uniqueKey,
                        query = query.query
                    ).also {
                        fragment.filterViewModel().criteria.postValue(it)
                    }
                }
                    fragment.pendingFilter = null
                true
            } else {
                // Returning false leaves items other than reset to other handlers.
                false
            }
    }
}
