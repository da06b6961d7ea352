/*
 * Builds one lazy-list row for each carousel in the view model's list. Each row starts its
 * carousel's load, then reads that carousel's current Resource from discoverState and chooses what
 * to draw from the Resource's status and its data's subclass. The rows only read state and
 * navigate; they never write to discoverState.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData

/**
 * The discover carousels in their configured order: each loads when it comes into the list (LoadDiscoverCarouselLambda;
 * the view model loads the first four at once), a placeholder row while one loads, its items once it has some.
 * "View all" opens the carousel's own list.
 */
class DiscoverCarouselsContent(
    private val viewModel: DiscoverViewModel,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val navigation: ChannelCallbacks,
    private val discoverState: State<Map<DiscoverCarousel, Resource<DiscoverCarouselData>>>,
    private val onSmartCardClick: (SmartCardModel) -> Unit,
    private val isUnderDevelopmentMsg: String
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val carousels = viewModel.carousels
        // There is one item per carousel, addressed by index, so the row count is carousels.size
        // at the time the list is built.
        scope.items(carousels.size) { index ->
            val carousel = carousels[index]
            // The effect is keyed on the carousel. The load starts when the row enters
            // composition, restarts only if a different carousel takes this index, and is
            // cancelled when the row leaves.
            LaunchedEffect(carousel) { LoadDiscoverCarouselLambda(context, viewModel, carousel).invoke(this) }
            // If the map has no entry yet, the row draws nothing. The load above has already
            // started by this point.
            val resource = discoverState.value[carousel] ?: return@items
            // The view-all action gets the label, the URL (empty if null), the endpoint type, the
            // id as a string (or null) and the design.
            val viewAll = {
                navigation.navController.navigate(
                    ActionDiscoverToCarousels(
                        viewModel.getCarouselLabel(carousel),
                        carousel.url.orEmpty(),
                        carousel.apiEndpointType,
                        carousel.id?.toString(),
                        carousel.design
                    )
                )
            }
            // Loading draws only the title row, success draws the items, and an error draws
            // nothing.
            when (resource.status) {
                ResultStatus.LOADING -> CarouselTitle(carousel.type, carousel)
                // The data's subclass picks the item composable, and all four kinds share
                // CarouselSection and the same view-all action.
                ResultStatus.SUCCESS -> when (val data = resource.data) {
                    is DiscoverCarouselData.ChannelItemUiModelValue -> CarouselSection(carousel, data.items, viewModel, { item ->
                        ChannelCarouselItem(item, carousel, viewModel, navigation, context, snackbarHostState)
                    }, viewAll)
                    is DiscoverCarouselData.SmartCardUiModelValue -> CarouselSection(carousel, data.items, viewModel, { item ->
                        SmartCardCarouselItem(item, carousel, viewModel, navigation, context, snackbarHostState, onSmartCardClick)
                    }, viewAll)
                    is DiscoverCarouselData.ProviderItemUiModelValue -> CarouselSection(carousel, data.items, viewModel, { item ->
                        ProviderCarouselItem(item, navigation, context, snackbarHostState)
                    }, viewAll)
                    is DiscoverCarouselData.UserItemUiModelValue -> CarouselSection(carousel, data.items, viewModel, { item ->
                        UserCarouselItem(item, carousel, viewModel, context, snackbarHostState, isUnderDevelopmentMsg)
                    }, viewAll)
                    // A success with no data draws nothing, the same as an error.
                    null -> Unit
                }
                ResultStatus.ERROR -> Unit
            }
        }
    }
}
