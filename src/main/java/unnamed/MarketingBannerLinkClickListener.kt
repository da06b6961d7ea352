/*
 * Click listener that opens its URL through the holder's urlUtils, passing the item view's context
 * and the holder's login bridge service.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.services.LoginBridgeService

internal class MarketingBannerLinkClickListener(
    val host: LoginBridgeViewHolder,
    val url: String,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = host.itemView.getContext()
        val loginBridgeService: LoginBridgeService = host.loginBridgeService
        host.urlUtils.openLink(url, context, loginBridgeService, true)
    }
}
