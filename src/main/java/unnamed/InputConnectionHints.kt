package unnamed

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

fun View.findNavigationController(): NavigationController {
    return NavigationFinder.find(this)
}

/**
 * Copies the hint of the nearest [HintProvider] ancestor into [outAttrs] when no hint is set yet.
 */
fun applyHintFromParent(
    connection: InputConnection?,
    outAttrs: EditorInfo,
    view: TextView
) {
    // Runs only with a live connection and no existing hint. The walk stops at the first
    // HintProvider or at a non-View parent.
    if (connection != null && outAttrs.hintText == null) {
        var parent = view.parent
        while (parent is View) {
            if (parent is HintProvider) {
                outAttrs.hintText = parent.hint()
                break
            }
            parent = parent.parent
        }
    }
}
