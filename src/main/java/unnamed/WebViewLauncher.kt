/*
 * Navigates to the showWebView destination with a bundle that holds the description, title and
 * loadWithUrl flag under fixed keys.
 */
package unnamed

import com.zalnovik.learning.R

class WebViewLauncher(private val owner: NavHolder) : ((String, String, Boolean) -> Unit) {

    override fun invoke(description: String, title: String, loadWithUrl: Boolean) {
        val bundle = BundleBuilder.createBundle("webViewData" to description,
            "title" to title,
            "loadWithUrl" to loadWithUrl)
        owner.navController.navigate(R.id.showWebView, bundle, null)
    }
}
