package unnamed

import androidx.fragment.app.DialogFragment

/**
 * The add-viewer sheet's close (written from AddUserContentLambda, its kind 0): dismisses the sheet, back to
 * the share screen.
 */
class ViewSupplier(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as DialogFragment).dismiss()
    }
}
