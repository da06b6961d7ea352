/*
 * Clears the view model's query and puts the received text into errorMessage.
 */
package unnamed

class SearchInputHandler(private val loginViewModel: LoginViewModel) : (String) -> Unit {
    override fun invoke(searchQuery: String) {
        loginViewModel.setQuery("")
        loginViewModel.errorMessage.value = searchQuery
    }
}
