package unnamed

import com.zalnovik.learning.R

class WebViewNavigator(val viewModel: CommentsFragment) : Function1<String, Unit> {

    override fun invoke(text: String) {
        // The text goes in as webViewData, titled by the current entity type.
        NavigationUtils.findNavController(viewModel).navigate(R.id.graphGenericWebview, createBundle("webViewData" to text, "title" to viewModel.entityType.value), null)
    }
}
