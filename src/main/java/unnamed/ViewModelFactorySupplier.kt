/*
 * Supplies a value chosen by kind. With 0 it wraps SearchFilterViewModel's default filters in a
 * new MutableStateFlow. Any other kind gets CheckInsViewModel through the fragment's factory,
 * scoped to the parent fragment.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow

class ViewModelFactorySupplier(@JvmField val target: Any, @JvmField val kind: Int):()-> Any  {
    override fun invoke(): Any {
        return when(kind){
            0->MutableStateFlow((target as SearchFilterViewModel).createDefaultFilters())
            else->{
                val frag = target as FollowUpsFragment
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent.
                val parentFragment = frag.requireParentFragment()

                ViewModelProvider(
                    parentFragment,
                    frag.viewModelFactory
                ).get<CheckInsViewModel>(CheckInsViewModel::class.java)
            }
        }
    }

}
