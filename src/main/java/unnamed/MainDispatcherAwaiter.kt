package unnamed

import android.os.Bundle
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed

class MainDispatcherAwaiter : TabSelectionListener {

    companion object {
        /**
         * Awaits events on the Main pass until one has the secondary button pressed and all of its
         * changes pass [PointerChangeChecks.matches], then returns that event's first change.
         */
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitFirstMain(): PointerInputChange {
            // Loops until a matching event arrives; otherwise only cancellation of the caller ends
            // it.
            while (true) {
                // Non-matching events are read but not consumed, so other handlers still see them.
                val event = awaitPointerEvent(PointerEventPass.Main)

                if (event.buttons.isSecondaryPressed &&
                    event.changes.all { PointerChangeChecks.matches(it) }
                ) {
                    return event.changes[0]
                }
            }
        }
    }

    override fun onTabSelected(bundle: Bundle) {
    }
}
