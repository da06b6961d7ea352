/*
 * Renders one discover carousel per lazy-list item. The index selects a carousel, a remembered
 * loader lambda is launched for it, and the shared state map is then read to decide what to draw.
 * While loading, only the title is shown. Once loaded, the data variant picks a renderer and an
 * action object, which go with the items into the generic CarouselSection. Error and absent states
 * draw nothing. Action objects are remembered on their dependencies, while renderers are built
 * anew on every recomposition.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData

/**
 * The constructor's eventHandler is a SingleFlightLock and actions is a ChannelCallbacks, and they
 * are handed on crosswise: every renderer and action object below gets this eventHandler as
 * lockState and these actions as eventHandler. carouselStates is only read in this class, never
 * written.
 */
class CarouselSectionContent(
    private val carousels: ArrayList<DiscoverCarousel>,
    private val context: Context,
    private val callbacks: DiscoverViewModel,
    private val eventHandler: SingleFlightLock,
    private val actions: ChannelCallbacks,
    private val carouselStates: MutableState3<Map<DiscoverCarousel, Resource<DiscoverCarouselData>>>,
    private val onSmartCardClick: (SmartCardModel) -> Unit,
    private val userFilter: String
) {
    /**
     * index must lie within carousels, otherwise the ArrayList lookup throws
     * IndexOutOfBoundsException before anything is composed.
     */
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val carousel = carousels[index]

        // Keyed on context, callbacks and carousel, so a new loader instance is created only when
        // one of these changes; it always starts with a null continuation.
        val loadCarouselSuspend = remember<LoadDiscoverCarouselLambda>(context, callbacks, carousel) {
            LoadDiscoverCarouselLambda(
                context = context,
                callbacks = callbacks,
                carousel = carousel,
                continuation = null
            )
        }

                // Only the carousel is passed as the key here, while the remembered loader above
                // is also keyed on context and callbacks.
                rememberCoroutineKeyed1(
                    key1 = carousel,
                    block = loadCarouselSuspend
                )

                // A carousel with no entry in the map yields a null state, so the when below falls
                // to its null branch.
                val state = carouselStates.value[carousel]
                when (state?.status) {
                    Status.LOADING -> {
                        // Only the title is drawn during loading, with no items or placeholder for
                        // them.
                        CarouselTitle(carousel.type, carousel)
                    }

                    Status.SUCCESS -> {
                        // state is known to be non-null here because its status matched SUCCESS,
                        // so data can be read without a null check.
                        val loadedData = state.data

                        // Each variant pairs a renderer and an action class for the same item type
                        // as the CarouselSection type argument; a variant not listed reaches the
                        // empty else and draws nothing.
                        when (loadedData) {
                            is DiscoverCarouselData.ChannelItemUiModelValue -> {
                                val channels = loadedData.items

                                // Receives the same five arguments as the channel action object
                                // below, but is rebuilt each recomposition instead of being
                                // remembered.
                                val channelRenderer =
                                    DiscoverCarouselItemContent(
                                        viewModel = callbacks,
                                        eventHandler = actions,
                                        lockState = eventHandler,
                                        context = context,
                                        carousel = carousel,
                                    )

                                // The remember keys cover every constructor argument, so the
                                // action object is recreated exactly when one of them changes and
                                // is kept across other recompositions.
                                val carouselActions =
                                    remember<ChannelItemAction>(
                                        context,
                                        eventHandler,
                                        actions,
                                        callbacks,
                                        carousel,
                                    ) {
                                        ChannelItemAction(
                                            viewModel = callbacks,
                                            eventHandler = actions,
                                            lockState = eventHandler,
                                            context = context,
                                            carousel = carousel,
                                        )
                                    }

                                // The explicit type argument ties the channel items, renderer and
                                // action to ChannelItemUiModel.
                                CarouselSection<ChannelItemUiModel>(
                                    carousel = carousel,
                                    items = channels,
                                    viewModel = callbacks,
                                    renderer = channelRenderer,
                                    actions = carouselActions
                                )
                            }

                            is DiscoverCarouselData.SmartCardUiModelValue -> {
                                val cards = loadedData.items

                                // Only this renderer receives onSmartCardClick; the smart-card
                                // action object below is built without it.
                                val cardRenderer =
                                    CarouselItemRenderer(
                                        carousel = carousel,
                                        callbacks = callbacks,
                                        eventHandler = actions,
                                        context = context,
                                        lockState = eventHandler,
                                        onItemClick = onSmartCardClick,
                                    )

                                // The keys are the same set as in the channel branch, listed in a
                                // different order, which does not change when remember recomputes.
                                val carouselActions =
                                    remember(context, carousel, eventHandler, actions, callbacks) {
                                        SmartCardItemAction(
                                            viewModel = callbacks,
                                            eventHandler = actions,
                                            lockState = eventHandler,
                                            context = context,
                                            carousel = carousel,
                                        )
                                    }

                                CarouselSection<SmartCardModel>(
                                    carousel = carousel,
                                    items = cards,
                                    viewModel = callbacks,
                                    renderer = cardRenderer,
                                    actions = carouselActions
                                )
                            }

                            is DiscoverCarouselData.ProviderItemUiModelValue -> {
                                val providers = loadedData.items

                                // The provider renderer gets only the channel callbacks, context
                                // and lock, not the carousel or the view model.
                                val providerRenderer =
                                    ProviderItemRenderer2(
                                        callbacks = actions,
                                        context = context,
                                        lockState = eventHandler,
                                    )

                                val carouselActions =
                                    remember(context, eventHandler, actions, callbacks, carousel) {
                                        ProviderItemAction(
                                            viewModel = callbacks,
                                            eventHandler = actions,
                                            lockState = eventHandler,
                                            context = context,
                                            carousel = carousel,
                                        )
                                    }

                                CarouselSection<ProviderItemUiModel>(
                                    carousel = carousel,
                                    items = providers,
                                    viewModel = callbacks,
                                    renderer = providerRenderer,
                                    actions = carouselActions
                                )
                            }

                            is DiscoverCarouselData.UserItemUiModelValue -> {
                                val instructors = loadedData.items

                                // userFilter reaches only this renderer; the user action object
                                // below does not receive it, and this renderer is not given the
                                // ChannelCallbacks.
                                val instructorRenderer =
                                    CarouselItemBinder(
                                        carousel = carousel,
                                        callbacks = callbacks,
                                        lockState = eventHandler,
                                        context = context,
                                        userFilter = userFilter
                                    )

                                val carouselActions =
                                    remember(context, eventHandler, actions, callbacks, carousel) {
                                        UserItemAction(
                                            viewModel = callbacks,
                                            eventHandler = actions,
                                            lockState = eventHandler,
                                            context = context,
                                            carousel = carousel,
                                        )
                                    }

                                // Same pattern as the other branches, typed on UserItemUiModel.
                                CarouselSection<UserItemUiModel>(
                                    carousel = carousel,
                                    items = instructors,
                                    viewModel = callbacks,
                                    renderer = instructorRenderer,
                                    actions = carouselActions
                                )
                            }

                            else -> {}
                        }
                    }

                    // A failed load draws nothing for this item, and no new load is started from
                    // this branch.
                    Status.ERROR -> {}

                    // No entry for this carousel yet, so nothing is drawn until the map gains one
                    // and this item recomposes.
                    null -> {}
                }
            }
}
