package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Reports selection changes of a view to the input method.
 *
 * @property view The view whose selection is reported.
 */
class InputMethodSelectionUpdater(val view: View) {

    /**
     * Lazily obtained InputMethodManager; its initialization is not synchronized.
     */
    val inputMethodManager: InputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        // Looked up once, on first use. Without synchronization, first access from two threads may
        // fetch the service twice. A null service makes the cast throw.
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun updateSelection2(
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int
    ) {
        // The four offsets are passed unchanged, with no range or order check.
        inputMethodManager.updateSelection(
            view,
            selectionStart,
            selectionEnd,
            compositionStart,
            compositionEnd
        )
    }
}
