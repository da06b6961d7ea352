/*
 * Exposes a composable that takes PaddingValues as a (PaddingValues, Composer, Int) function
 * object, and forwards invoke to it. The constructor fields hold state shared with the chosen
 * screens: a Boolean MutableState called pagerState, a SnackbarHostState, and the ComposeView. The
 * ComposeView is used to find the NavController and to build click listeners. On every
 * composition, Content rereads the fragment's nav args and its .value holders (textColors,
 * viewModel, lazyBinding, sharedViewModel). It then passes the scaffold padding into the one
 * screen that matches the type's ordinal.
 */
package com.zalnovik.learning.lxp.discover

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import unnamed.ChannelCallbacks
import unnamed.SmartCardClickListener
import unnamed.CarouselListScreen
import unnamed.FollowStatusUi
import unnamed.ChannelScreen
import unnamed.SmartCardCarousel
import unnamed.SmartCardScreen

/**
 * Picks the screen for the carousel type held in the fragment's nav args.
 */
class CarouselTypeRenderer(
    @JvmField val carousalsViewAllFragment: CarousalsViewAllFragment,
    @JvmField val pagerState: MutableState<Boolean>,
    @JvmField val navigationHost: SnackbarHostState,
    @JvmField val composeView: ComposeView
) : Function3<PaddingValues, Composer, Int, Unit> {

    // Held as the runtime's ComposableLambda: a cast to a function type would check the lambda's arity (2 for it).
    private val content = @Composable { paddingValues: PaddingValues -> Content(paddingValues) } as Any as ComposableLambda

    /**
     * Forwards the padding, composer and changed flags in the same order the ComposableLambda
     * expects them.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, i: Int) {
        content.invoke(paddingValues, composer, i)
    }

    @Composable
    private fun Content(paddingValues: PaddingValues) {
        // The args are read once per composition, and every branch below uses this same snapshot.
        val args = carousalsViewAllFragment.navArgs.value
        // branches are keyed by the ordinal of the carousel type
        when (args.type.ordinal) {
            // Ordinals 5 and 1 both open ChannelScreen. For example, a type with ordinal 1 lands
            // here with its url and structureId. This is the only branch that receives both
            // viewModel and lazyBinding together with the pager state and snackbar host.
            5, 1 -> ChannelScreen(
                pagerState,
                paddingValues,
                navigationHost,
                carousalsViewAllFragment.textColors.value,
                carousalsViewAllFragment.viewModel.value,
                carousalsViewAllFragment.lazyBinding.value,
                args.type,
                args.url,
                args.structureId,
                carousalsViewAllFragment.sharedViewModel.value
            )
            // Ordinal 0 is the only branch that gets a remembered listener instead of
            // ChannelCallbacks.
            0 -> {
                // remembered click handler, recreated when the fragment or view changes
                val onItemClick = remember(carousalsViewAllFragment, composeView) {
                    // Keyed on both instances, so recompositions with the same fragment and view
                    // reuse one listener object.
                    SmartCardClickListener(carousalsViewAllFragment, composeView)
                }
                // A null click argument is passed on as an empty string, so the carousel never
                // receives null.
                SmartCardCarousel(
                    paddingValues,
                    carousalsViewAllFragment.textColors.value,
                    carousalsViewAllFragment.lazyBinding.value,
                    args.type,
                    args.structureId,
                    args.click ?: "",
                    carousalsViewAllFragment.sharedViewModel.value,
                    onItemClick
                )
            }
            // The navigation host is looked up from the ComposeView on every pass through these branches.
            4, 3 -> CarouselListScreen.listScreen(
                paddingValues,
                carousalsViewAllFragment.textColors.value,
                ChannelCallbacks(composeView.findNavController()),
                args.type,
                args.structureId
            )
            // Ordinals 7 through 10 share SmartCardScreen. It gets the shared view model but no
            // structureId or url.
            10, 7, 8, 9 -> SmartCardScreen(
                paddingValues,
                carousalsViewAllFragment.textColors.value,
                ChannelCallbacks(composeView.findNavController()),
                args.type,
                carousalsViewAllFragment.sharedViewModel.value
            )
            // Ordinals 6 and 2 take the pager state and snackbar host like the channel branch.
            // They get no lazyBinding or sharedViewModel, and the url comes after structureId.
            6, 2 -> FollowStatusUi.followStatusScreen(
                pagerState,
                paddingValues,
                navigationHost,
                carousalsViewAllFragment.textColors.value,
                carousalsViewAllFragment.viewModel.value,
                args.type,
                args.structureId,
                args.url
            )
            // Types outside the listed ordinals render nothing.
            else -> Unit
        }
    }
}
