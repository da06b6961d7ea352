/*
 * Hides the field's keyboard when the IME search action fires and reports the event handled; other
 * actions return false so default handling goes on.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class HideKeyboardOnDoneListener(
    private val editText: AppCompatEditText
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            editText.hideKeyboard()
            true
        } else false
    }


}
