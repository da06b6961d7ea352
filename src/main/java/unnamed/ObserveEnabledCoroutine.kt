/*
 * Shows the sheet each time the enabled flag turns true while the button is available, and
 * otherwise clears state. The finally block clears state again when collection ends or is
 * cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.observeEnabledCoroutine(
    button: ActionContext,
    isEnabled: MutableState<Boolean>,
    showSheetCallback: SheetController,
    viewModel: ChartState,
    sheetConfig: ImeOptions
) {
    try {
        observeAsFlow { isEnabled.value }.collect { enabled ->
            if (enabled && button.isAvailable())
                showSheet(showSheetCallback, button, viewModel.currentState(), sheetConfig, viewModel.stateConfig)
            else
                clearState(button)
        }
    } finally {
        clearState(button)
    }
}
