package com.zalnovik.learning.lxp.discover

import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import unnamed.CarouselClickHandler
import unnamed.CarouselListScreen
import unnamed.CarouselScrollState
import unnamed.ChannelCallbacks
import unnamed.ChannelScreenKt
import unnamed.ContentPadding
import unnamed.FollowStatusUi
import unnamed.NavigationViews
import unnamed.SingleFlightLock
import unnamed.SmartCardCarouselKt
import unnamed.SmartCardScreen
import androidx.compose.runtime.Composer
/**
 * Picks the screen for the carousel type held in the fragment's nav args. Each branch opens and
 * closes its own replace group.
 */
class CarouselTypeRenderer(
    @JvmField val carousalsViewAllFragment: CarousalsViewAllFragment,
    @JvmField val pagerState: CarouselScrollState,
    @JvmField val navigationHost: SingleFlightLock,
    @JvmField val composeView: ComposeView
) : Function3<ContentPadding, Composer, Int, Unit> {
    override fun invoke(paddingValues: ContentPadding, composer: Composer, i: Int) {
        var i = i
        // If neither bit of 6 is set yet, the padding's state is recorded: 4 when the composer
        // already holds this padding, otherwise 2.
        if (i and 6 == 0) {
            i = i or if (composer.changed(paddingValues)) 4 else 2
        }
        // The pass is skipped only when the masked value is exactly 18. For example, i = 18 gives
        // 18 and 19 = 18. Any value with bit 0 set can never match.
        if ((i and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val type: CarouselApiType = carousalsViewAllFragment.navArgs.value.type
        // branches are keyed by the ordinal of the carousel type
        when (type.ordinal) {
            5, 1 -> {
                composer.startReplaceGroup(1433278938)
                val textColors = carousalsViewAllFragment.textColors.value
                val viewModel = carousalsViewAllFragment.viewModel.value
                val callbacks = carousalsViewAllFragment.lazyBinding.value
                val carouselType = carousalsViewAllFragment.navArgs.value.type
                val url = carousalsViewAllFragment.navArgs.value.url
                val structureId = carousalsViewAllFragment.navArgs.value.structureId
                val shared = carousalsViewAllFragment.sharedViewModel.value
                // The padding bits are shifted into the next slot. For i = 4, (4 shl 3) and 112 =
                // 32, and 32 or 384 = 416.
                ChannelScreenKt.channelScreen(
                    pagerState,
                    paddingValues,
                    navigationHost,
                    textColors,
                    viewModel,
                    callbacks,
                    carouselType,
                    url,
                    structureId,
                    shared,
                    composer,
                    (i shl 3) and 112 or 384
                )
                composer.endReplaceGroup()
            }
            0 -> {
                composer.startReplaceGroup(1434038655)
                val textColors = carousalsViewAllFragment.textColors.value
                val callbacks = carousalsViewAllFragment.lazyBinding.value
                val carouselType = carousalsViewAllFragment.navArgs.value.type
                val structureId = carousalsViewAllFragment.navArgs.value.structureId
                // A null click in the nav args is passed on as an empty string.
                val click = carousalsViewAllFragment.navArgs.value.click ?: ""
                val shared = carousalsViewAllFragment.sharedViewModel.value
                // remembered click handler, recreated when the fragment or view changes
                composer.startReplaceGroup(-369368734)
                // Both containsItem checks always run, because `or` does not short-circuit.
                val invalidate =
                    composer.changed(carousalsViewAllFragment) or composer.changed(composeView)
                var remembered = composer.rememberedValue()
                // A new handler is built when either key changed or nothing has been stored in the
                // slot yet.
                if (invalidate || remembered === Composer.Empty) {
                    remembered = CarouselClickHandler(carousalsViewAllFragment, composeView)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onItemClick = remembered as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // Only the low padding bits are passed on. For i = 6, i and 14 = 6.
                SmartCardCarouselKt.smartCardCarousel(
                    paddingValues,
                    textColors,
                    callbacks,
                    carouselType,
                    structureId,
                    click,
                    shared,
                    onItemClick,
                    composer,
                    i and 14
                )
                composer.endReplaceGroup()
            }
            4, 3 -> {
                composer.startReplaceGroup(1435354481)
                val textColors = carousalsViewAllFragment.textColors.value
                // The navigation host is looked up from the ComposeView on every pass through this
                // branch.
                val host = NavigationViews.findNavigationHost(composeView)
                CarouselListScreen.listScreen(
                    paddingValues,
                    textColors,
                    ChannelCallbacks(host),
                    carousalsViewAllFragment.navArgs.value.type,
                    carousalsViewAllFragment.navArgs.value.structureId,
                    composer,
                    i and 14
                )
                composer.endReplaceGroup()
            }
            10, 7, 8, 9 -> {
                composer.startReplaceGroup(1436043890)
                val textColors = carousalsViewAllFragment.textColors.value
                val host = NavigationViews.findNavigationHost(composeView)
                SmartCardScreen.content(
                    paddingValues,
                    textColors,
                    ChannelCallbacks(host),
                    carousalsViewAllFragment.navArgs.value.type,
                    carousalsViewAllFragment.sharedViewModel.value,
                    composer,
                    i and 14
                )
                composer.endReplaceGroup()
            }
            6, 2 -> {
                composer.startReplaceGroup(1436563202)
                val textColors = carousalsViewAllFragment.textColors.value
                val viewModel = carousalsViewAllFragment.viewModel.value
                val carouselType = carousalsViewAllFragment.navArgs.value.type
                val structureId = carousalsViewAllFragment.navArgs.value.structureId
                val url = carousalsViewAllFragment.navArgs.value.url
                // Uses the same flag arithmetic as the channel branch, so i = 4 again gives 416.
                FollowStatusUi.followStatusScreen(
                    pagerState,
                    paddingValues,
                    navigationHost,
                    textColors,
                    viewModel,
                    carouselType,
                    structureId,
                    url,
                    composer,
                    (i shl 3) and 112 or 384
                )
                composer.endReplaceGroup()
            }
            else -> {
                // Types outside the listed ordinals render nothing, but they still open and close
                // a group under their own key.
                composer.startReplaceGroup(1437121760)
                composer.endReplaceGroup()
            }
        }
    }
}
