package com.zalnovik.learning.lxp.discover

import androidx.compose.ui.platform.ComposeView
import unnamed.ChannelCallbacks
import unnamed.ContentPadding
import unnamed.DashboardClickHandler
import unnamed.DiscoverScreenKt
import unnamed.NavigationViews
import unnamed.SingleFlightLock
import unnamed.UiComposer

class DiscoverDashboardPaddedContent(
    @JvmField val navigationHost: SingleFlightLock,
    @JvmField val dashboardFragment: DiscoverDashboardFragment,
    @JvmField val composeView: ComposeView
) : Function3<ContentPadding, UiComposer, Int, Unit> {
    /**
     * Builds the discover screen inside the given padding, with a click handler that is kept
     * across passes.
     */
    override fun invoke(paddingValues: ContentPadding, composer: UiComposer, changed: Int) {
        var changed = changed
        // If neither bit of 6 is set, it records 4 when the composer already holds this padding,
        // otherwise 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.contains(paddingValues)) 4 else 2
        }
        // The pass is skipped only when the masked value is exactly 18, as with changed = 18.
        if ((changed and 19) == 18 && composer.isActive()) {
            composer.invalidate()
            return
        }

        val discoverViewModel = dashboardFragment.getViewModel()
        val host = NavigationViews.findNavigationHost(composeView)
        val callbacks = ChannelCallbacks(host)
        val shared = dashboardFragment.sharedViewModel.value

        // remembered click handler, recreated when the fragment or view changes
        composer.startReplaceGroup(-830614686)
        // Both containsItem checks always run, because `or` does not short-circuit.
        val invalidate =
            composer.containsItem(dashboardFragment) or composer.containsItem(composeView)
        var onSmartCardClick = composer.getCurrent()
        if (invalidate || onSmartCardClick === UiComposer.empty) {
            onSmartCardClick = DashboardClickHandler(dashboardFragment, composeView)
            composer.updateRememberedValue(onSmartCardClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = onSmartCardClick as Function1<Any?, Unit>
        composer.endReplaceGroup()

        // For changed = 4, the flags are (4 and 14) or 48 = 52.
        DiscoverScreenKt.discoverScreen(
            paddingValues,
            navigationHost,
            discoverViewModel,
            callbacks,
            shared,
            onClick,
            composer,
            (changed and 14) or 48
        )
    }
}
