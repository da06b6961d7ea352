/*
 * Forwards every string it receives to the view model's updateSearchText.
 */
package unnamed

class StringHandlerFunction(private val handler: ContentSearchViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        handler.updateSearchText(value)
    }
}
