/*
 * Routes every URL the WebView tries to open through handleDeepLink instead of letting the WebView
 * load it. The page-start, page-finish and error callbacks are overridden with empty bodies. The
 * constructor's context and navigation objects are kept only so they can be handed to
 * handleDeepLink.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavController

import com.zalnovik.learning.main.MainActivity

class GalaxyWebViewClient(
    val galaxyHttpClientManager: ApiClientProvider,
    requireContext: Context,
    val lxpDeepLinkHandler: NavigationHelper,
    val navController: NavController,
    val mainActivity: MainActivity?
) : WebViewClient() {

    val context: Context = requireContext

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // When request is null, request?.url is null, and Kotlin's toString on a null value yields
        // the text "null". That text is what handleDeepLink receives.
        val url = request?.url.toString()
        handleDeepLink(
            galaxyHttpClientManager,
            context,
            lxpDeepLinkHandler,
            navController,
            mainActivity, url
        )
        // Returning true tells the WebView that the app has handled the navigation, so the WebView
        // never loads any requested URL itself.
        return true
    }

}
