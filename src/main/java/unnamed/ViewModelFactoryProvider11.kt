/*
 * Supplies a view model for one of two fragment types, chosen by id. With id 0 it returns the
 * ContentViewModel kept in the fragment's own store. Any other id returns the JourneyDetailState
 * kept in the back stack entry of the parent graph, so all fragments in that graph share one
 * instance.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.lxp.home.viewall.LXPFeedViewAllFragment
import com.zalnovik.learning.lxp.pathway.SmartCardNavigationFragment

class ViewModelFactoryProvider11(val fragment:Fragment,val id:Int) : () -> ViewModel {
    override fun invoke():ViewModel {
        return when(id){
            0->{
                val owner = fragment as LXPFeedViewAllFragment
                ViewModelProvider(owner.viewModelStore,owner.viewModelFactory, owner.defaultViewModelCreationExtras)[ContentViewModel::class]
            }
            else-> {
                // Any id other than 0 assumes a SmartCardNavigationFragment, and another fragment
                // type throws ClassCastException. getBackStackEntry throws if the parent graph is
                // not on the back stack.
                val owner = fragment as SmartCardNavigationFragment
                owner.let {
                    val navController = NavigationUtils.findNavController(it)
                    val navBackStackEntry =
                        navController.getBackStackEntry(owner.multiNavParentGraphId.value)
                    ViewModelProvider(
                        navBackStackEntry.viewModelStore,
                        owner.viewModelFactory,
                        navBackStackEntry.defaultViewModelCreationExtras
                    )[JourneyDetailState::class]
                }
            }
        }
    }

}
