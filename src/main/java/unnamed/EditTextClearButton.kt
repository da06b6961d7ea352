package unnamed

import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * This only acts if a right compound drawable is set when called; otherwise no listeners are
 * added. The right drawable is shown only while there is text, and the left one is kept.
 */
fun EditText.addClearButton(function: () -> Unit) {
    compoundDrawables[2]?.let { rightDrawable ->
        /**Extract left drawable if it exists, ignore otherwise.*/
        val leftDrawable = compoundDrawables[0]

        /**Set/update clear button's visibility */
        val clearCallback = {
            setCompoundDrawablesWithIntrinsicBounds(
                leftDrawable,
                null,
                if (length() > 0) rightDrawable else null,
                null
            )
        }
        // on text change listener to show/hide clear icon depending upon text input
        doAfterTextChanged {
            clearCallback()
        }
        // Runs once now so the initial text sets the icon state.
        clearCallback()


        // on touch listener triggered for clear action
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The right drawable is removed while the text is empty, so taps are ignored then.
                if (this.compoundDrawables[2] != null) {
                    val touchPosition = width - paddingRight - event.x
                    /**Extend boundaries*/
                    val padding = context.dpToPx(16)
                    // check if clear button is pressed, provide right padding of delta, set text empty if button is pressed
                    if (touchPosition <= rightDrawable.intrinsicWidth + padding) {
                        // Clearing the text fires doAfterTextChanged, which hides the icon again.
                        setText("", TextView.BufferType.EDITABLE)
                        function()
                        return@setOnTouchListener false
                    }
                }
            }
            // The touch is never consumed, so EditText still handles it normally.
            false
        }
    }
}
