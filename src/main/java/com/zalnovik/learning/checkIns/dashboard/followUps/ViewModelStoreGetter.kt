/*
 * Supplies the view-model store of a navigation back stack entry, resolving the lazy entry on
 * first call.
 */
package com.zalnovik.learning.checkIns.dashboard.followUps

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreGetter(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
