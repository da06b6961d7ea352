/*
 * Loads HTML into a WebView passed as an untyped value, resolving relative links against the
 * user's portal base URL.
 */
package unnamed

import android.webkit.WebView
import com.zalnovik.learning.models.User

class HtmlWebViewLoader(val user: User, val html: String) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val view = value as WebView
        view.loadDataWithBaseURL(user.portal.baseUrl.toString(), html.M("<br>"), "text/html", "UTF-8", null)
    }
}
