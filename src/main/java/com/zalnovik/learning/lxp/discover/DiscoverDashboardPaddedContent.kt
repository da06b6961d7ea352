/*
 * Exposes a composable that takes PaddingValues as a (PaddingValues, Composer, Int) function
 * object, usable as the content of a padded layout. Content collects the dashboard fragment's
 * viewModel and sharedViewModel, a ChannelCallbacks wrapping the NavController found from
 * composeView, and a remembered DashboardClickHandler. It passes all of these, along with the
 * padding and the snackbar host, to DiscoverContent.
 */
package com.zalnovik.learning.lxp.discover

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import unnamed.ChannelCallbacks
import unnamed.DashboardClickHandler
import unnamed.DiscoverContent

class DiscoverDashboardPaddedContent(
    @JvmField val navigationHost: SnackbarHostState,
    @JvmField val dashboardFragment: DiscoverDashboardFragment,
    @JvmField val composeView: ComposeView
) : Function3<PaddingValues, Composer, Int, Unit> {

    // Held as the runtime's ComposableLambda: a cast to a function type would check the lambda's arity (2 for it).
    private val content = @Composable { paddingValues: PaddingValues -> Content(paddingValues) } as Any as ComposableLambda

    /**
     * The three arguments go to the ComposableLambda in the same order, so the padding arrives as
     * Content's parameter.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        content.invoke(paddingValues, composer, changed)
    }

    @Composable
    private fun Content(paddingValues: PaddingValues) {
        // The fragment's viewModel and sharedViewModel are passed on as they are, without reading
        // a .value.
        val discoverViewModel = dashboardFragment.viewModel
        // The NavController is looked up again on every composition. The lookup throws if no
        // NavController can be reached from composeView.
        val host = composeView.findNavController()
        val callbacks = ChannelCallbacks(host)
        val shared = dashboardFragment.sharedViewModel

        // remembered click handler, recreated when the fragment or view changes
        val onClick = remember(dashboardFragment, composeView) { DashboardClickHandler(dashboardFragment, composeView) }

        // The argument order here must match DiscoverContent's parameters: padding, snackbar host,
        // view model, callbacks, shared view model, click handler.
        DiscoverContent(
            paddingValues,
            navigationHost,
            discoverViewModel,
            callbacks,
            shared,
            onClick
        )
    }
}
