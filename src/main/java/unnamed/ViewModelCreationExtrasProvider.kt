/*
 * Supplies the default view model creation extras of a back-stack entry that is looked up on first
 * call.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class ViewModelCreationExtrasProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke() = backStackEntry.value.defaultViewModelCreationExtras
}
