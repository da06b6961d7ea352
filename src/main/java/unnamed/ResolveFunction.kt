/*
 * Starts SSO login for the argument, cast to String, using the view model's client id and redirect
 * URI.
 */
package unnamed

class ResolveFunction(private val source: LoginActivityViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val source = source
        return source.loginUtil.startSsoLogin(p1 as String, source.clientId, source.redirectUri)
    }

}
