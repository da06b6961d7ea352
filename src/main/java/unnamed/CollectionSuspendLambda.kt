/*
 * Hides the wrapped Material 3 sheet state, suspending until its hide call returns.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class CollectionSuspendLambda(val viewModel: SheetState) {

    suspend fun execute() {
        viewModel.hide()
    }
}
