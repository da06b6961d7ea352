/*
 * Handles a tap on a custom link: it drops taps that come too soon after the last accepted one,
 * opens the resolved URL through the view model's navigator with a same-domain flag, then logs the
 * link text and URL to Amplitude.
 */
package unnamed

import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.zalnovik.learning.home.LinksMenuFragment
import com.zalnovik.learning.models.CustomLink
import kotlin.jvm.internal.Ref

class LinkClickListener(
    private val lastClickTime: Ref.LongRef,
    private val fragment: LinksMenuFragment,
    private val titleView: TextView,
    private val link: CustomLink
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = SystemClock.elapsedRealtime()
        // Taps less than 2000 ms after the last accepted tap time held in the ref are dropped, and
        // only an accepted tap updates that time.
        if (currentTime - lastClickTime.element < 2000) return
        lastClickTime.element = SystemClock.elapsedRealtime()
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        val linkText = titleView.text as String
        val originalUrl = link.url ?: ""
        val linkUrl = link.url.orEmpty()
        val linkHost = Uri.parse(linkUrl).host
        val portalHost: String = fragment.viewModel.user.portal.baseUrl.host
        // Hosts are compared ignoring letter case and outer spaces; a link with no parseable host
        // gives null, which never equals the portal host, so it counts as another domain.
        val isSameDomain = linkHost?.lowercase()?.trim() == portalHost.lowercase().trim()
        val url = MediaFileUtils.resolveUrl(viewModel.user, originalUrl)
        viewModel.linkNavigator.openLink(url, context, viewModel.navigationSource, isSameDomain)
        val amplitudeProperties = AmplitudeEventTracker().apply {
            putStringProperty(AmplitudeEventTracker.AmplitudeProperty.LINK_TEXT, linkText)
            putStringProperty(AmplitudeEventTracker.AmplitudeProperty.LINK_URL, url)
        }
        viewModel.appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.TAP_NAVIGATION_LINK,
            amplitudeProperties
        )
    }
}
