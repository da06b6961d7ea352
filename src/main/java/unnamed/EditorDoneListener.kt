/*
 * Hides the soft keyboard of the wrapped field when the keyboard's search action fires.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class EditorDoneListener(
    private val editText: AppCompatEditText,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // True marks the search action as handled. Other actions return false, so the default
        // editor handling still runs for them.
        val result = if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            editText.hideKeyboard()
            true
        } else {
            false
        }
        return result
    }
}
