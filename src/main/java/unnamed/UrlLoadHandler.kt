/*
 * Callback that takes a url and launches urlLoadCoroutine on the given SheetState in scope. Once
 * that job ends, the url, the sheet state, onResult and the boolean state go to
 * ProjectSubmissionErrorHandler.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class UrlLoadHandler(val scope: CoroutineScope, val viewModel: SheetState, val onResult: (String) -> Unit, val state: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(url: String) {
        // invokeOnCompletion runs the handler on normal completion, failure or cancellation, so
        // the handler follows the coroutine in every case.
        scope.launch { urlLoadCoroutine(viewModel) }.invokeOnCompletion(ProjectSubmissionErrorHandler(onResult, url, viewModel, state))
    }
}
