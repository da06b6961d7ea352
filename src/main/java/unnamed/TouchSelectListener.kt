/*
 * Touch handler that does nothing while disabled. A press starting with a network connection marks
 * its index as selected and pressed and calls onSelect; the press ending clears pressed. It
 * returns true for every event, including when disabled.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent

class TouchSelectListener(disabled: Boolean, context: Context, index: Int, onSelect: (Int) -> Unit, selectedIndex: ValueState<Int?>, pressed: ValueState<Boolean?>) : Function1<MotionEvent, Boolean> {

    override fun invoke(me: MotionEvent): Boolean {
        if (!disabled) {
            val eventAction = me.action
            // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP, so moves and cancels leave
            // pressed unchanged.
            if (eventAction == 0) {
                if (ContextUtilsKt.isNetworkAvailable(context)) {
                    selectedIndex.setValue(index)
                    pressed.setValue(true)
                    onSelect.invoke(index)
                }
            } else if (eventAction == 1) {
                pressed.setValue(false)
            }
        }
        return true
    }

    //region   =============================   DECLARATION    ============================================
    val disabled: Boolean
    val context: Context
    val index: Int
    val onSelect: (Int) -> Unit
    val selectedIndex: ValueState<Int?>
    val pressed: ValueState<Boolean?>
    //endregion

    init {
        this.disabled = disabled
        this.context = context
        this.index = index
        this.onSelect = onSelect
        this.selectedIndex = selectedIndex
        this.pressed = pressed
    }
}
