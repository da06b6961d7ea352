/*
 * Ignores the string it receives and calls the navigator with the stored argument.
 */
package unnamed

class StringCallbackAdapter(
    val action: WebViewNavigator,
    val argument: String
) : (String) ->  Unit{
    override fun invoke(it: String) {
        action(argument)
    }
}
