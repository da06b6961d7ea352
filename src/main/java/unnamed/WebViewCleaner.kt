package unnamed

import timber.log.Timber

import android.webkit.WebView

/**
 * Clears the contents, caches and history of a [WebView] and then destroys it.
 * Each step is attempted on its own; failures are only logged.
 */
object WebViewCleaner {
  /**
   * Each step has its own try, so a failure never skips the later steps, including destroy.
   */
  fun clearWebView(webView: WebView) {
    try {
      webView.removeAllViews()
    } catch (e: Exception) {
      Timber.d(e.toString())
    }
    try {
      webView.clearCache(true)
    } catch (e: Exception) {
      Timber.d(e.toString())
    }
    try {
      //clears autofill data
      webView.clearFormData()
    } catch (e: Exception) {
      Timber.d(e.toString())
    }
    try {
      //clears history
      webView.clearHistory()
    } catch (e: Exception) {
      Timber.d(e.toString())
    }
    try {
      // The blank page replaces the current content before the view is destroyed.
      webView.loadUrl("about:blank")
    } catch (e: Exception) {
      Timber.d(e.toString())
    }
    try {
      webView.destroy()
    } catch (e: Exception) {
      Timber.d(e.toString())
    }
  }
}
