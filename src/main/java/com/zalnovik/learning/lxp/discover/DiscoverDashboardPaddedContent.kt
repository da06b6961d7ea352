package com.zalnovik.learning.lxp.discover

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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

    @Suppress("UNCHECKED_CAST")
    private val content = @Composable { paddingValues: PaddingValues -> Content(paddingValues) } as Function3<PaddingValues, Composer, Int, Unit>

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) = content(paddingValues, composer, changed)

    /**
     * Builds the discover screen inside the given padding, with a click handler that is kept
     * across passes.
     */
    @Composable
    private fun Content(paddingValues: PaddingValues) {
        val discoverViewModel = dashboardFragment.viewModel
        val host = composeView.findNavController()
        val callbacks = ChannelCallbacks(host)
        val shared = dashboardFragment.sharedViewModel

        // remembered click handler, recreated when the fragment or view changes
        val onClick = remember(dashboardFragment, composeView) { DashboardClickHandler(dashboardFragment, composeView) }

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
