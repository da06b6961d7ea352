/*
 * Launches SwipeRefreshLoCoroutine for the nav-arg id in the detail view model's viewModelScope
 * rather than in the scope it receives.
 */
package com.zalnovik.learning.lxp.unified.loDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.SwipeRefreshLoCoroutine
import androidx.lifecycle.viewModelScope

class DetailsLoaderLambda(
    val fragment: UnifiedLoDetailFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val detailViewModel = fragment.getDetailViewModel()
        val id = fragment.navArgs.value.id
        // This returns right after launching, and the job runs on in that scope.
        detailViewModel.viewModelScope.launch(
            block = SwipeRefreshLoCoroutine(detailViewModel, id, null)
        )
    }
}
