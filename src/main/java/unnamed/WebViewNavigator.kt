/*
 * Opens the generic web view destination, passing the given text as webViewData and the fragment's
 * entity type as title.
 */
package unnamed

import com.zalnovik.learning.R
import androidx.navigation.fragment.findNavController

class WebViewNavigator(val viewModel: CommentsFragment) : Function1<String, Unit> {

    override fun invoke(text: String) {
        viewModel.findNavController().navigate(R.id.graphGenericWebview, BundleBuilder.createBundle("webViewData" to text, "title" to viewModel.entityType), null)
    }
}
