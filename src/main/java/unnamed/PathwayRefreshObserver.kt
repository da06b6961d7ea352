/*
 * A non-null update forces a refresh, reloads with the view model's current request and then sets
 * the shared pathwayUpdate to null so it is handled once. A null update triggers the same reload
 * only while pendingReload is set, clearing that flag.
 */
package unnamed

import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment

class PathwayRefreshObserver(private val fragment: LxpPathwayDetailFragment) : (PathwayUpdate?) -> Unit {
    // reloads the pathway when an update arrives or a reload is still pending
    override fun invoke(update: PathwayUpdate?) {
        if (update != null) {
            fragment.viewModel.pendingReload = false
            fragment.viewModel.forceRefresh = true
            val viewModel = fragment.viewModel
            viewModel.load(viewModel.currentRequest())
            fragment.sharedViewModel.pathwayUpdate.value = null
        } else if (fragment.viewModel.pendingReload) {
            fragment.viewModel.forceRefresh = true
            fragment.viewModel.pendingReload = false
            val viewModel = fragment.viewModel
            viewModel.load(viewModel.currentRequest())
        }
    }
}
