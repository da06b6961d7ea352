/*
 * Supplies the default view-model creation extras of a navigation back stack entry, resolving the
 * lazy entry on the first call.
 */
package com.zalnovik.learning.checkIns.dashboard.followUps

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CreationExtrasGetter(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return backStackEntry.value.defaultViewModelCreationExtras
    }
}
