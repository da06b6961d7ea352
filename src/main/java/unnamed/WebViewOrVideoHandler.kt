/*
 * Serves two callbacks chosen by kind: kind 0 builds a styled WebView from a Context, and any
 * other kind closes the full-screen video screen. What target and payload hold depends on kind,
 * and a wrong type throws ClassCastException at the cast.
 */
package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.videoPlayer.fragment.LxpVideoFullScreenFragment

class WebViewOrVideoHandler(
    private val kind: Int,
    val target: Any?,
    val payload: Any?
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val context = it as Context
            val webView = WebView(context).apply {
                setBackgroundColor(context.getColor(R.color.alternative_background_color))
                settings.apply {
                    defaultFontSize = 16
                    // Script and file access stay off, so loaded content cannot run scripts or
                    // read local files.
                    javaScriptEnabled = false
                    allowFileAccess = false
                }
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                webViewClient = target as GalaxyWebViewClient
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = payload as String?
            }
            webView
        }
        else -> {
            val reason = it as CourseAction
            val fragment = target as LxpVideoFullScreenFragment
            fragment.isFinishing = true

            val uiState = fragment.viewModel.isReadyFlow
            uiState.value = false
            val composeView = payload as ComposeView
            val viewTreeOwner = composeView.findNavController()
            // Pops through the NavController found from the ComposeView's view tree.
            viewTreeOwner.popBackStack()
            // Returns Unit, since this branch only has side effects.
            Unit
        }
    }
}
