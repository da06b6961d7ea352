package unnamed

import android.webkit.WebViewClient

/**
 * The web view client of GenericWebViewVideoPlayerFragment's inline pages (not its videos, which keep the default
 * client): the page's links load in the same web view.
 */
class GenericWebViewClient : WebViewClient()
