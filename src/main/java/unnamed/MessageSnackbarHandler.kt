/*
 * Passes each received message, together with the fragment's root view, to showSnackbar.
 */
package unnamed

class MessageSnackbarHandler(private val owner: ObservationAttachmentsFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        val container = owner.binding.root
        showSnackbar(container, message)
    }
}
