/*
 * Coroutine body that watches the activity's window layout, keeps only changes to the first fold
 * feature, and applies each change to the tracker's pane.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class ThemeLayoutCollector(private val viewModel: WindowLayoutTracker, private val activity: Activity) :
    suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        val displayFeaturesFlow = viewModel.windowInfoTracker.windowLayoutInfo(activity)

        // distinctUntilChanged drops repeated equal layouts, so the pane is not laid out and
        // animated again for the same value.
        ThemeFlow(displayFeaturesFlow, viewModel)
            .distinctUntilChanged()
            .collect(PaneLayoutUpdater(viewModel))
    }

}
