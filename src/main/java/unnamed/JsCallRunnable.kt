/*
 * Calls a JavaScript function in the player's web view; the arguments are joined with commas as
 * they are, so each must already be a valid JavaScript literal.
 */
package unnamed

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer

class JsCallRunnable(
    private val webView: WebViewYouTubePlayer,
    private val functionName: String,
    private val stringArgs: ArrayList<String>
) : Runnable {

    override fun run() {
        webView.loadUrl("javascript:$functionName(${stringArgs.joinToString(",")})")
    }
}
