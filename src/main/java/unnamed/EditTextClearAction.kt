/*
 * Empties the held EditText rather than the passed view, sets its left drawable to clearIcon, runs
 * the optional callback, then refocuses the field.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.EditText

class EditTextClearAction(
    private val editText: EditText,
    private val clearIcon: Drawable,
    private val onCleared: (() -> Unit)?
) : (EditText) -> Unit {

    override fun invoke(view: EditText) {
        editText.text.clear()
        editText.setCompoundDrawables(clearIcon, null, null, null)
        onCleared?.invoke()
        editText.requestFocus()
    }
}
