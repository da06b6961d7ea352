/*
 * Fills a lazy list scope from the paged state. The items are bound with a ProviderTransformation
 * and a state-driven composable that wraps ContentProviderPopulatingCaller, which gets the view
 * model, context, navigator, query, scope, lock and title. The load states are then checked to
 * update isLoading and to add a footer.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class LazyColumnContent(
    val state: LazyListState,
    val viewModel: DiscoverViewModel,
    val context: Context,
    val navigator: DiscoverNavigator,
    val searchQuery: String,
    val scope: CoroutineScope,
    val listState: SingleFlightLock,
    val title: String,
    val isLoading: MutableState
) : (ContentHost) -> Unit {

    override fun invoke(listScope: ContentHost) {
        val items = state.items()
        val providerTransform = ProviderTransformation(state, 1)
        val content = ContentProviderPopulatingCaller(state, viewModel, context, navigator, searchQuery, scope, listState, title)
        val composable = ComposableLambdaN(content = content, isStateDriven = true, tag = -939462120)
        listScope.bindContentWithDefaults(
            items = items,
            transformation = providerTransform,
            content = composable
        )

        // The refresh has finished loading
        if (state.loadStates().refresh != LoadState.Loading.instance) {
            // Any refresh state other than Loading, such as an error, clears the flag, and nothing
            // here sets it back to true.
            isLoading.setValue(false)
        }

        // Show the footer while the next page is loading
        if (state.loadStates().append == LoadState.Loading.instance) {
            listScope.bindContent(ListComposables.loadingFooter)
        }
    }
}
