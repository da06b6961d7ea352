/*
 * Callback that dismisses the given Toast2, then always returns true.
 */
package unnamed

class DismissAction2(private val dialog: Toast2) : Function0<Boolean> {
    override fun invoke(): Boolean {
        dialog.dismiss()
        return true
    }
}
