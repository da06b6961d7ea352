package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLaunchAction2(private val state: SheetState, private val onCompleted: () -> Unit, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        // Only hide when the transition to the hidden value is allowed
        if (!state.draggableState.confirmValueChange(SheetValue.Hidden)) return

        // onCompleted runs once hide finishes, and also if the launched job is cancelled or fails.
        scope
            .launch { state.hide() }
            .invokeOnCompletion { onCompleted() }
    }
}
