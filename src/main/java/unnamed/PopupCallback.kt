/*
 * Holds two callbacks in one Function1, chosen by kind. Kind 0 switches a date picker's display
 * mode, first moving the displayed month to the one containing the selected date if there is one.
 * Any other kind runs a given Function0 for a PopupLayout. It runs directly when the current
 * thread owns the view handler's looper, and otherwise is posted to that handler.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.compose.ui.window.PopupLayout
import kotlin.jvm.internal.Lambda

class PopupCallback(
    val target: Any?,
    // selects which of the two callbacks runs
    val kind: Int
) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg0: Any?) {
        when (kind) {
            0 -> {
                val mode = (arg0 as PickerMode).value
                val state = target as PickerState
                val selected = state.getSelectedMillis()
                if (selected != null) {
                    val longValue = selected.toLong()
                    // Uses the start time of the selected date's month, so the picker opens on
                    // that month.
                    state.setDisplayedMonthMillis(state.calendarModel.getMonth(longValue).startUtcTimeMillis)
                }
                state.displayModeState.value = PickerMode(mode)
            }
            else -> {
                val function = arg0 as Function0<*>
                val view: View = target as PopupLayout
                val handler = view.handler
                // Running inline on the handler's own thread avoids a needless post and keeps the
                // call synchronous there.
                if (handler?.looper == Looper.myLooper()) {
                    function.invoke()
                } else {
                    val handler1 = view.handler
                    handler1?.post(ActionRunnable(function, 1))
                }
            }
        }
    }
}
