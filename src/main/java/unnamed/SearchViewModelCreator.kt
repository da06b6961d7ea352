/*
 * Lazily supplies the search fragment's ChannelListViewModel2 when invoked, built by
 * ViewModelProvider from the fragment's own store, factory and creation extras.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.lxp.lxpSearch.LXPGlobalSearchFragment

class SearchViewModelCreator(
    private val `$this_globalSearchViewModel`: LXPGlobalSearchFragment
) : Function0<ChannelListViewModel2> {
    override fun invoke(): ChannelListViewModel2 {
        val factory = `$this_globalSearchViewModel`.viewModelFactory
        val store = `$this_globalSearchViewModel`.viewModelStore
        val extras = `$this_globalSearchViewModel`.defaultViewModelCreationExtras
        // Scoped to the fragment's store, so repeated calls return the same instance.
        return ViewModelProvider(store, factory, extras)[ChannelListViewModel2::class.java]
    }
}
