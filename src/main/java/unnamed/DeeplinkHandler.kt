package unnamed

import android.net.Uri
import com.zalnovik.learning.main.MainActivity

/**
 * Routes a deep link opened in MainActivity (a VIEW intent's address that LoginActivity hands on as the "deeplink"
 * extra, or a link from a card): a link to another host opens outside the app; a portal link to a learning object
 * (its details page, a redirect with module=lodetails, or module=launchtraining) goes to the view model's deep-link
 * launch; any other portal page opens signed in through the login bridge. Without an activity or a link (a bundle
 * stored for later) nothing is routed.
 */
object DeeplinkHandler {

    private const val DEEPLINK_KEY = "deeplink"

    fun process(activity: MainActivity?, link: String? = null) {
        if (activity == null || link.isNullOrEmpty()) return
        val uri = Uri.parse(link)
        val viewModel = activity.viewModel
        if (!viewModel.isUriFromUserPortal(uri)) {
            viewModel.openDeepLink(uri, activity, true)
            return
        }
        // The parsers read the link from a query parameter, as it travels in the activity's extras.
        val extras = Uri.Builder().appendQueryParameter(DEEPLINK_KEY, link).build()
        val (isLo, _) = DeepLinkParser.parseDeepLinkTarget(extras, DEEPLINK_KEY)
        val (isLaunch, _) = DeepLinkResolver.parseLaunchTarget(extras, DEEPLINK_KEY)
        val loId = if (isLo) DeepLinkParser.extractLoId(uri, link) else if (isLaunch) uri.getQueryParameter("lo") else null
        if (loId.isNullOrEmpty()) {
            viewModel.openDeepLink(uri, activity, false)
        } else {
            viewModel.launchLoDeepLink(loId, isLaunch, uri)
        }
    }
}
