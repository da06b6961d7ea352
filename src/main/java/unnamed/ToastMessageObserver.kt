/*
 * Shows each message it receives as a snackbar on the fragment's root view.
 */
package unnamed

class ToastMessageObserver(val fragment: ObservationNoteListFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        showSnackbar(fragment.binding.root, message)
    }
}
