/*
 * Forwards each text change to the login view model, clearing its query first.
 */
package unnamed

class TextInputListener(private val viewModel: LoginViewModel) : Function1<String, Unit> {
    override fun invoke(text: String) {
        viewModel.setQuery("")
        viewModel.inputText.setValue(text)
    }
}
